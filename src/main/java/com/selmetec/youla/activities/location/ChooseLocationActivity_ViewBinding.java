/*
 * Binds the views of a ChooseLocationActivity layout into the activity's fields and sends taps on
 * the location button to the activity, then undoes both on unbind. The base binding runs first and
 * fills the shared toolbar and location button fields, so this class adds only its own views and
 * the click handler. A missing or wrongly typed view throws during binding instead of leaving a
 * null field. Unbinding reverses this order: this class clears its fields and listener, then the
 * base clears the shared ones.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.DelayAutoCompleteTextView;

public final class ChooseLocationActivity_ViewBinding extends LocationActivity_ViewBinding {
  /**
   * This class keeps its own reference, apart from the base class's, so each level can check and
   * clear its own fields; it is null after unbind.
   */
  private ChooseLocationActivity target;

  /**
   * Held so that unbind can remove the click listener set on the location button.
   */
  private View view2131297490;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
    super(target, source);
    this.target = target;

    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", DelayAutoCompleteTextView.class);
    target.pinImageView = Utils.findRequiredViewAsType(source, R.id.imv_pin, "field 'pinImageView'", ImageView.class);
    target.clearAddressImageView = Utils.findRequiredViewAsType(source, R.id.clearAddressImageView, "field 'clearAddressImageView'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.touchMapFrame = Utils.findRequiredView(source, R.id.touchMapFrame, "field 'touchMapFrame'");
    target.poweredByGoogle = Utils.findRequiredView(source, R.id.poweredByGoogle, "field 'poweredByGoogle'");
    target.dropdownAnchor = Utils.findRequiredView(source, R.id.dropdownAnchor, "field 'dropdownAnchor'");
    target.dropdownBottomAnchor = Utils.findRequiredView(source, R.id.dropdownBottomAnchor, "field 'dropdownBottomAnchor'");
    target.autocompleteSeparator = Utils.findRequiredView(source, R.id.autocompleteSeparator, "field 'autocompleteSeparator'");
    target.addressCardView = Utils.findRequiredViewAsType(source, R.id.addressCardView, "field 'addressCardView'", CardView.class);
    // The base constructor already bound this view as myLocationButton. It is looked up again only
    // to attach the handler, and the description names the handler in any missing-view error.
    view2131297490 = Utils.findRequiredView(source, R.id.my_location_fab, "method 'pickMyLocation'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls pickMyLocation once.
    view2131297490.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickMyLocation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteTextView = null;
    target.pinImageView = null;
    target.clearAddressImageView = null;
    target.rootView = null;
    target.touchMapFrame = null;
    target.poweredByGoogle = null;
    target.dropdownAnchor = null;
    target.dropdownBottomAnchor = null;
    target.autocompleteSeparator = null;
    target.addressCardView = null;

    view2131297490.setOnClickListener(null);
    view2131297490 = null;

    // This is called last, so the base clears the shared fields after this class has released its
    // own.
    super.unbind();
  }
}
