package com.garvato.core.shenqu;

/**
 * The short-video constants shared with the home page; ShenquConstant extends each group.
 */
public class HomeShenquConstant {

    public interface CameraWorkFlowStrategy {
    }

    public interface Key {
    }

    public interface SmallVideoSourceFrome {
    }

    public interface ToActivity {
    }
}
