/*
 * Exposes the views of fragment_auth as public final fields: two CustomEditText inputs, two
 * material TextInputLayouts, an image, four text views and a plain View. Static factories inflate
 * that layout or attach to a root already inflated from it. Each one calls ViewDataBinding's
 * inflateInternal or bind with this layout's id, so the library builds the concrete subclass. That
 * subclass passes the found views into the protected constructor. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for fragment_auth with 8 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
  /**
   * Declared as CustomEditText, so the layout's view for this id must be that class or the
   * subclass cast fails.
   */
  @NonNull
  public final CustomEditText etData;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ImageView ivData;

  /**
   * The TextInputLayout from the material components library.
   */
  @NonNull
  public final TextInputLayout tilData;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGeneratedPassword;

  @NonNull
  public final TextView tvOtherOption;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Typed only as View, so the layout may use any view class here.
   */
  @NonNull
  public final View vSpecialSpace;

  /**
   * Called only from a subclass after it finds the views; every field is assigned once and cannot
   * change afterwards.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomEditText etData, CustomEditText etPassword, ImageView ivData, TextInputLayout tilData, TextInputLayout tilPassword, TextView tvForgotPassword, TextView tvGeneratedPassword, TextView tvOtherOption, TextView tvSignIn, View vSpecialSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etData = etData;
    this.etPassword = etPassword;
    this.ivData = ivData;
    this.tilData = tilData;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGeneratedPassword = tvGeneratedPassword;
    this.tvOtherOption = tvOtherOption;
    this.tvSignIn = tvSignIn;
    this.vSpecialSpace = vSpecialSpace;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, is also made the parent of
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed on untouched; with null, inflateInternal proceeds without one.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  /**
   * Delegates with the default component so results match the inflate overloads that omit it.
   */
  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_auth.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
