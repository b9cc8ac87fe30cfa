/*
 * Wires a BuyerInfoFragment to the views of its buyer-details form and sends taps on the add
 * button to the fragment's acceptInfo method. The constructor looks up every view by resource id
 * in the given root and writes it straight into the target's fields, so those fields must be
 * reachable from this package. unbind undoes the same assignments and detaches the click listener.
 * It then drops the target reference, so an instance can be unbound only once and a second call
 * throws.
 */
package com.selmetec.youla.fragments.payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.views.DelayAutoCompleteTextView;
import com.selmetec.youla.R;

/**
 * T accepts BuyerInfoFragment or any subclass of it, and the fields written are the ones T
 * inherits.
 */
public class BuyerInfoFragment_ViewBinding<T extends BuyerInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener it set, because the target keeps no field for the
   * add button.
   */
  private View acceptInfoView;

  public BuyerInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing or the view has another type, so a layout mismatch shows up at bind time rather than
    // as a later null field.
    target.userAddressTextView = Utils.findRequiredViewAsType(source, R.id.b_backline_address_autocomplete, "field 'userAddressTextView'", DelayAutoCompleteTextView.class);
    target.userOfficeTextView = Utils.findRequiredViewAsType(source, R.id.b_userinfo_office_edit_text, "field 'userOfficeTextView'", EditText.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.b_userinfo_name_edit_text, "field 'userNameTextView'", EditText.class);
    target.userSurnameTextView = Utils.findRequiredViewAsType(source, R.id.b_userinfo_surname_edit_text, "field 'userSurnameTextView'", EditText.class);
    target.userLastnameTextView = Utils.findRequiredViewAsType(source, R.id.b_userinfo_lastname_edit_text, "field 'userLastnameTextView'", EditText.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.b_backline_phone_edit_text, "field 'userPhoneTextView'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressTitleTextView = Utils.findRequiredViewAsType(source, R.id.b_userinfo_office_input_hint, "field 'addressTitleTextView'", TextView.class);
    target.addressLabelTextView = Utils.findRequiredViewAsType(source, R.id.b_userinfo_office_input_label, "field 'addressLabelTextView'", TextView.class);
    // These lookups do no cast, because the matching fields are declared as plain View.
    target.dropdownOverlayView = Utils.findRequiredView(source, R.id.b_userinfo_dropdown_overlay, "field 'dropdownOverlayView'");
    target.dropdownAnchor = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'dropdownAnchor'");
    target.contentWrapper = Utils.findRequiredViewAsType(source, R.id.content_wrapper, "field 'contentWrapper'", LinearLayout.class);
    target.addressWrapper = Utils.findRequiredView(source, R.id.form_wrapper, "field 'addressWrapper'");
    target.fioWrapper = Utils.findRequiredView(source, R.id.fio_wrapper, "field 'fioWrapper'");
    target.phoneWrapper = Utils.findRequiredView(source, R.id.phone_wrapper, "field 'phoneWrapper'");
    target.acceptButtonWrapper = Utils.findRequiredView(source, R.id.card_registration_controls_wrapper, "field 'acceptButtonWrapper'");
    target.officeWrapper = Utils.findRequiredView(source, R.id.b_userinfo_office_wrapper, "field 'officeWrapper'");
    target.officeSeparatorView = Utils.findRequiredView(source, R.id.b_userinfo_office_wrapper_separator, "field 'officeSeparatorView'");
    view = Utils.findRequiredView(source, R.id.card_registration_add_button, "method 'acceptInfo'");
    acceptInfoView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so a quick double tap calls acceptInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.acceptInfo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already released, since it is set to null only as the
    // last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAddressTextView = null;
    target.userOfficeTextView = null;
    target.userNameTextView = null;
    target.userSurnameTextView = null;
    target.userLastnameTextView = null;
    target.userPhoneTextView = null;
    target.toolbar = null;
    target.addressTitleTextView = null;
    target.addressLabelTextView = null;
    target.dropdownOverlayView = null;
    target.dropdownAnchor = null;
    target.contentWrapper = null;
    target.addressWrapper = null;
    target.fioWrapper = null;
    target.phoneWrapper = null;
    target.acceptButtonWrapper = null;
    target.officeWrapper = null;
    target.officeSeparatorView = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the fragment reachable.
    acceptInfoView.setOnClickListener(null);
    acceptInfoView = null;

    this.target = null;
  }
}
