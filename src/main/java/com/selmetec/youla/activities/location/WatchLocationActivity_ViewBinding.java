/*
 * Adds a title text field and the location button's click handler on top of the base binding of a
 * WatchLocationActivity. Construction and unbinding follow the base's order: the base fields are
 * bound first and cleared last.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public final class WatchLocationActivity_ViewBinding extends LocationActivity_ViewBinding {
  private WatchLocationActivity target;

  private View view2131297490;

  @UiThread
  public WatchLocationActivity_ViewBinding(WatchLocationActivity target, View source) {
    super(target, source);
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The base has already bound this view as myLocationButton. This lookup exists only to attach
    // pickMyLocation, and its reference lets unbind remove the listener.
    view2131297490 = Utils.findRequiredView(source, R.id.my_location_fab, "method 'pickMyLocation'");
    view2131297490.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickMyLocation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    view2131297490.setOnClickListener(null);
    view2131297490 = null;

    super.unbind();
  }
}
