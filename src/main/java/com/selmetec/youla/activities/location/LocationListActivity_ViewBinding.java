/*
 * Binds eight views of a LocationListActivity, among them the toolbar, a RecyclerView of values
 * and a search row, and clears all of them on unbind. No click handlers are set here. The class is
 * not final and its unbind requires a super call, so a subclass binding can add its own views on
 * top. Every lookup throws on a missing or wrongly typed view.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class LocationListActivity_ViewBinding implements Unbinder {
  private LocationListActivity target;

  @UiThread
  public LocationListActivity_ViewBinding(LocationListActivity target, View source) {
    this.target = target;

    // The root is looked up by a literal id, not a resource constant. The layout's root must carry
    // exactly that id, or this lookup throws.
    target.rootView = Utils.findRequiredView(source, 2131297980, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.valuesRv = Utils.findRequiredViewAsType(source, R.id.valuesRv, "field 'valuesRv'", RecyclerView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.searchTv, "field 'searchTv'", TextView.class);
    target.poweredByGoogle = Utils.findRequiredView(source, R.id.poweredByGoogle, "field 'poweredByGoogle'");
    target.rootLinearLayout = Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'rootLinearLayout'");
    target.clearAddressImageView = Utils.findRequiredViewAsType(source, R.id.clearAddressImageView, "field 'clearAddressImageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LocationListActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.valuesRv = null;
    target.searchRl = null;
    target.searchTv = null;
    target.poweredByGoogle = null;
    target.rootLinearLayout = null;
    target.clearAddressImageView = null;
  }
}
