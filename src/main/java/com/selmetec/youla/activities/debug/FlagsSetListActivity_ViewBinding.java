/*
 * Connects the views of a FlagsSetListActivity layout to the activity's fields, then releases
 * them. The constructor looks up each view by id under the given root and stores it in the target.
 * unbind drops the target and sets the same five fields to null. Bind before using the fields;
 * unbind may run only once.
 */
package com.selmetec.youla.activities.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class FlagsSetListActivity_ViewBinding implements Unbinder {
  private FlagsSetListActivity target;

  @UiThread
  public FlagsSetListActivity_ViewBinding(FlagsSetListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type.
    target.keysListView = Utils.findRequiredViewAsType(source, R.id.keys_list_view, "field 'keysListView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.deeplinkTv = Utils.findRequiredViewAsType(source, R.id.et_deeplink, "field 'deeplinkTv'", EditText.class);
    target.mtDeeplinkBtn = Utils.findRequiredViewAsType(source, R.id.btn_mt_deeplink, "field 'mtDeeplinkBtn'", Button.class);
    target.RIBPSBtn = Utils.findRequiredViewAsType(source, R.id.btn_RIBPS, "field 'RIBPSBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlagsSetListActivity target = this.target;
    // The target is cleared before the fields, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keysListView = null;
    target.toolbar = null;
    target.deeplinkTv = null;
    target.mtDeeplinkBtn = null;
    target.RIBPSBtn = null;
  }
}
