/*
 * Wires the AbuseListActivity toolbar, reasons list and swipe-refresh container from the given
 * view tree, and nulls them out on unbind. Each lookup fails at bind time if the id is missing or
 * the view has another type.
 */
package com.selmetec.youla.activities.abuse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class AbuseListActivity_ViewBinding implements Unbinder {
  private AbuseListActivity target;

  @UiThread
  public AbuseListActivity_ViewBinding(AbuseListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.abuseReasonsRv = Utils.findRequiredViewAsType(source, R.id.abuse_reasons_rv, "field 'abuseReasonsRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbuseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.toolbar = null;
    target.abuseReasonsRv = null;
    target.refreshLayout = null;
  }
}
