// Stand-in for the myTarget SDK (com.my.target.DefaultMenuFactory): the default ad menu, a list dialog of the actions.
package com.my.target;

import android.app.AlertDialog;
import android.content.Context;

import com.my.target.common.menu.Menu;
import com.my.target.common.menu.MenuAction;
import com.my.target.common.menu.MenuFactory;

import java.util.ArrayList;
import java.util.List;

public class DefaultMenuFactory implements MenuFactory {
    @Override
    public Menu createMenu() {
        return new Menu() {
            private final List<MenuAction> actions = new ArrayList<>();
            private Listener listener;
            private AlertDialog dialog;

            @Override
            public void addAction(MenuAction action) {
                actions.add(action);
            }

            @Override
            public void setListener(Listener listener) {
                this.listener = listener;
            }

            @Override
            public void present(Context context) {
                CharSequence[] titles = new CharSequence[actions.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = actions.get(i).getTitle();
                }
                dialog = new AlertDialog.Builder(context)
                        .setItems(titles, (d, which) -> {
                            if (listener != null) {
                                listener.onActionClick(actions.get(which));
                            }
                        })
                        .create();
                dialog.show();
            }

            @Override
            public void dismiss() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        };
    }
}
