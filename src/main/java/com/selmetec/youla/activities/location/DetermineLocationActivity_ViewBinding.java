/*
 * Looks up the close button and the two layouts of a DetermineLocationActivity, stores them in the
 * activity's fields, and nulls them again on unbind. Each lookup throws if the view is missing or
 * has another type, so a layout mismatch shows up when binding.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public final class DetermineLocationActivity_ViewBinding implements Unbinder {
  private DetermineLocationActivity target;

  @UiThread
  public DetermineLocationActivity_ViewBinding(DetermineLocationActivity target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeButton'", ImageView.class);
    target.permissionsLayout = Utils.findRequiredViewAsType(source, R.id.rl_permissions_layout, "field 'permissionsLayout'", RelativeLayout.class);
    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.rl_location_settings_layout, "field 'settingsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetermineLocationActivity target = this.target;
    // This guards against a repeated unbind: target is nulled right after, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.permissionsLayout = null;
    target.settingsLayout = null;
  }
}
