/*
 * Declares typed handles for the phone-number request screen: an edit text inside a text input
 * layout, an image view and three text views. The static inflate and bind factories all end in
 * ViewDataBinding calls that carry the fragment_request_phone layout id. The concrete subclass
 * fills the final fields through the protected constructor.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.CustomEditText;

public abstract class FragmentRequestPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etPhone;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSmsWarning;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Arguments arrive in this parameter order; three of them are TextViews, so a swap would still
   * compile and wire the wrong view.
   */
  protected FragmentRequestPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etPhone, ImageView ivPhone, TextInputLayout tilPhone, TextView tvNext,
      TextView tvSmsWarning, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivPhone = ivPhone;
    this.tilPhone = tilPhone;
    this.tvNext = tvNext;
    this.tvSmsWarning = tvSmsWarning;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentRequestPhoneBinding>inflateInternal(inflater, R.layout.fragment_request_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentRequestPhoneBinding>inflateInternal(inflater, R.layout.fragment_request_phone, null, false, component);
  }

  public static FragmentRequestPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_request_phone layout; the binding the
    // library finds for that id is cast to this type.
    return (FragmentRequestPhoneBinding)bind(component, view, R.layout.fragment_request_phone);
  }
}
