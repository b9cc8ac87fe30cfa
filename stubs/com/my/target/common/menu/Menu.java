// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.common.menu;

import android.content.Context;

/** The menu an ad shows for its choices. */
public interface Menu {

    interface Listener {
        void onActionClick(MenuAction action);
    }

    void addAction(MenuAction action);

    void setListener(Listener listener);

    void present(Context context);

    void dismiss();

    /** Company information the ad may add to its menu; menus of the older ad screens list none. */
    default void addAboutCompanyInfo(String info) {
    }
}
