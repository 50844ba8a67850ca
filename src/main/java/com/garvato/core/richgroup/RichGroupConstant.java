/*
 * Holds two separate code sets for groups: member position 0 to 3, where 0 means no group, and
 * dress style 1 to 3. The numbers overlap, so keep the sets apart.
 */
package com.garvato.core.richgroup;

public class RichGroupConstant {

    //当前用户没有战队
    public static final int HAVE_RICHGROUP = 0;

    //队长
    public static final int RICHGROP_COMMANDER = 1;

    //干事
    public static final int RICHGROP_ASSISTANT = 2;

    //会员(队员）
    public static final int RICHGROP_MEMBER = 3;

    /**
     * 顶级战队装扮
     * 真爱团
     */
    public static final int RICHGROP_DRESS_TRUELOVE = 1;

    /**
     * 团
     */
    public static final int RICHGROP_DRESS_TUAN = 2;

    /**
     * 聪明团
     */
    public static final int RICHGROP_DRESS_SMART = 3;
}
