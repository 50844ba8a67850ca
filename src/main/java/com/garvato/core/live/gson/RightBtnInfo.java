/*
 * Plain data holder for one right-side bar button whose public fields are read and written
 * directly; by default it is enabled, visible and unselected, with textSize 0. STYLE_TASK and
 * STYLE_TASK_DEFAULT are values for style.
 */
package com.garvato.core.live.gson;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class RightBtnInfo {
    public boolean enable = true;
    public boolean hidden = false;
    public int identifier;
    public int icon;
    public String title;
    public String badge; // 角标
    public boolean selected;  // 是否被选中
    public boolean selectable; // 是否是可选中的
    public String img;
    public String style;
    public static String STYLE_TASK = "task";
    public static String STYLE_TASK_DEFAULT = "task_default";
    public int width; // 宽度
    public String textColor; //文字的颜色
    public int textSize = 0; //文字大小
    public int rightBarItemImgStyle; //按钮文字样式
    public boolean changeColor = false; //是否需要动态改变文字颜色

    /**
     * Lists only identifier through style; width, text colour and size, enable, hidden and the
     * remaining fields are left out.
     */
    @Override
    public String toString() {
        return "[ identifier = " + identifier + ", icon = " + icon + ", title = " + title
                + ", badge = " + badge + ", selected =" + selected + ", selectable =" + selectable
                + ", img =" + img + ", stype" + style + "]";
    }
}
