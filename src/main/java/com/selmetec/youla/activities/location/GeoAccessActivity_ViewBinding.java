/*
 * Fills seven view fields of a GeoAccessActivity from its layout and clears the same seven on
 * unbind. No click handlers are attached here. A missing view, or one of the wrong class, throws
 * during binding, and the field name appears in the message.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public final class GeoAccessActivity_ViewBinding implements Unbinder {
  private GeoAccessActivity target;

  @UiThread
  public GeoAccessActivity_ViewBinding(GeoAccessActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.requestLocationButton = Utils.findRequiredViewAsType(source, R.id.requestLocationButton, "field 'requestLocationButton'", Button.class);
    // This is taken as a plain View, so any view class under this id is accepted. loadingView
    // below works the same way.
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.setManualButton = Utils.findRequiredViewAsType(source, R.id.setManualButton, "field 'setManualButton'", Button.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.geoAccessDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.geoAccessDescriptionTextView, "field 'geoAccessDescriptionTextView'", TextView.class);
    target.textButtonsWrapper = Utils.findRequiredViewAsType(source, R.id.textButtonsWrapper, "field 'textButtonsWrapper'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GeoAccessActivity target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.requestLocationButton = null;
    target.progressView = null;
    target.setManualButton = null;
    target.loadingView = null;
    target.geoAccessDescriptionTextView = null;
    target.textButtonsWrapper = null;
  }
}
