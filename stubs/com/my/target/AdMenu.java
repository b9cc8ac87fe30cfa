// Stand-in for the myTarget SDK (com.my.target.AdMenu): shows an ad's menu items and tells the binder when the menu is closed.
package com.my.target;

import android.content.Context;

import com.my.target.common.menu.Menu;
import com.my.target.common.menu.MenuAction;
import com.my.target.common.menu.MenuFactory;

public final class AdMenu {
    private final PolylineSourceWriter ad;
    private final MenuFactory factory;
    private NativeBannerBinder.MenuDismissListener dismissListener;
    private Menu menu;

    private AdMenu(PolylineSourceWriter ad, MenuFactory factory) {
        this.ad = ad;
        this.factory = factory;
    }

    public static AdMenu create(PolylineSourceWriter ad, MenuFactory factory) {
        return new AdMenu(ad, factory);
    }

    public void setDismissListener(NativeBannerBinder.MenuDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return menu != null;
    }

    public void show(Context context) {
        final Menu m = factory.createMenu();
        for (MenuAction action : ad.getItems()) {
            m.addAction(action);
        }
        m.setListener(action -> {
            m.dismiss();
            menu = null;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        menu = m;
        m.present(context);
    }
}
