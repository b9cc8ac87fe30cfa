// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.common.menu;

/** An item of an ad's menu (style 1 is the cancel item). */
public class MenuAction {

    public final int style;
    public final String title;

    public MenuAction(int style, String title) {
        this.style = style;
        this.title = title;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }
}
