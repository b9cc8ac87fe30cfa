/*
 * Declares the typed view holder for the user agreement screen: the inflate and bind factories
 * resolve the activity_user_agreement layout through the data binding library, which hands the
 * found views to the constructor. The three fields then give direct access to the progress view,
 * the included toolbar binding and the web view.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.AppProgressView;
import ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding;
import ru.albenix.amru.R;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressView apvProgress;

  @NonNull
  public final LayoutWithToolbarWhiteBinding toolbarLayout;

  @NonNull
  public final WebView webContent;

  /**
   * Receives views already located by the subclass from the inflated hierarchy and stores them
   * as-is; the toolbar argument is the binding of the included layout, not a plain view.
   */
  protected ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppProgressView apvProgress, LayoutWithToolbarWhiteBinding toolbarLayout, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apvProgress = apvProgress;
    this.toolbarLayout = toolbarLayout;
    // Registers this binding as the parent of the included toolbar binding, so the toolbar's
    // pending bindings are run as part of this binding's pass.
    setContainedBinding(this.toolbarLayout);
    this.webContent = webContent;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component; attachToRoot follows the
    // LayoutInflater meaning of adding the result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the layout is inflated standalone, with no parent to
    // supply layout parameters.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding type when it binds the
    // given view.
    return (ActivityUserAgreementBinding)bind(component, view, R.layout.activity_user_agreement);
  }
}
