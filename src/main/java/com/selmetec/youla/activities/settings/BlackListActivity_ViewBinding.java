/*
 * Binds the toolbar, app bar and LRV view of BlackListActivity by id on construction, and releases
 * them in unbind, which may be called once.
 */
package com.selmetec.youla.activities.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        // The lookup only checks that the view under this id is an LRV instance.
        target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRV.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call therefore finds null in the check above and throws.
        this.target = null;

        target.toolbar = null;
        target.appBarLayout = null;
        target.lrv = null;
    }
}
