/*
 * Binds the location button and toolbar of a LocationActivity. Subclass bindings call this
 * constructor first and this unbind last, so these two fields are set before theirs and cleared
 * after theirs.
 */
package com.selmetec.youla.activities.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.myLocationButton = Utils.findRequiredViewAsType(source, R.id.my_location_fab, "field 'myLocationButton'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
  }

  /**
   * Overriding bindings must call this so the toolbar and button fields are cleared too. It throws
   * if called twice on the same binding.
   */
  @CallSuper
  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocationButton = null;
    target.toolbar = null;
  }
}
