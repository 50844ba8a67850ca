/*
 * Declares two request calls, each taking a list of user ids.
 */
package com.garvato.core.foundation;

import java.util.List;

public interface ICommonConcernCore {
    /**
     * 获取共同关注的数量
     */
    void requestCommonConcernInfo(List<Long> uids);

    /**
     * 获取LBS数据
     */
    void requestLBSInfo(List<Long> uids);
}
