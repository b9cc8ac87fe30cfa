/*
 * Binds four views of BuyersActivity's layout to its fields when constructed, and clears them
 * again in unbind. Each view is looked up by id under source, and a missing view or one of another
 * type throws at once. unbind can only come after construction and works only once.
 */
package com.selmetec.youla.activities.review;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class BuyersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null left here is how a repeated unbind is
     * detected.
     */
    private BuyersActivity target;

    @UiThread
    public BuyersActivity_ViewBinding(BuyersActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that goes into the exception message when the
        // view is missing or of the wrong class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.coordinatorLayout = null;
        target.recyclerView = null;
    }
}
