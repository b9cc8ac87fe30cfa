/*
 * Binds three view fields of a GeoSettingsOffActivity and sends two button clicks to it, one to
 * moveToGeoSettings and one to setLocation. The button views are kept in fields of this class, not
 * of the activity, so unbind can detach their listeners before dropping them. Each listener
 * debounces, so a rapid second tap on either button is ignored until the first has been handled.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public final class GeoSettingsOffActivity_ViewBinding implements Unbinder {
  private GeoSettingsOffActivity target;

  private View view2131297072;

  private View view2131298084;

  @UiThread
  public GeoSettingsOffActivity_ViewBinding(final GeoSettingsOffActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.geoAccessDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.geoAccessDescriptionTextView, "field 'geoAccessDescriptionTextView'", TextView.class);
    target.textButtonsWrapper = Utils.findRequiredViewAsType(source, R.id.textButtonsWrapper, "field 'textButtonsWrapper'", ViewGroup.class);
    view2131297072 = Utils.findRequiredView(source, R.id.goToSettingsButton, "method 'moveToGeoSettings'");
    view2131297072.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToGeoSettings();
      }
    });
    view2131298084 = Utils.findRequiredView(source, R.id.setManualButton, "method 'setLocation'");
    view2131298084.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocation();
      }
    });
  }

  @Override
  public void unbind() {
    GeoSettingsOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.geoAccessDescriptionTextView = null;
    target.textButtonsWrapper = null;

    // Listeners are removed before the references are dropped, so the button views no longer reach
    // the activity through them.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
  }
}
