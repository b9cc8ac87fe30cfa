/*
 * Holds typed references to the views of R.layout.fragment_settings, plus a ProfileViewModel slot.
 * The views are an exit frame, a hint view for request results, four FieldView inputs for email,
 * name, password and phone, and the binding of an included progress layout. inflate builds the
 * tree from that layout, and bind wraps a tree already built from it. ViewDataBinding supplies the
 * concrete subclass, which fills these fields and implements setModel. getModel only reads the
 * shared mModel field that the subclass writes.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.profile.ProfileViewModel;
import ru.albenix.amru.ui.widgets.hint.HintView;
import ru.am.design.fieldviews.FieldView;

/**
 * Binding for fragment_settings with 7 views found by id and the variable model. The subclass constructor supplies the views.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flExit;

  @NonNull
  public final HintView hvRequestResult;

  @NonNull
  public final LayoutProgressViewBinding progressLayout;

  @NonNull
  public final FieldView pvEmail;

  @NonNull
  public final FieldView pvName;

  @NonNull
  public final FieldView pvPassword;

  @NonNull
  public final FieldView pvPhone;

  /**
   * The subclass setModel writes this field and getModel reads it back; it is null until a model
   * is set.
   */
  @Bindable
  protected ProfileViewModel mModel;

  /**
   * progressLayout arrives as a nested binding for the included layout, and the rest arrive as
   * views found by id.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flExit, HintView hvRequestResult, LayoutProgressViewBinding progressLayout, FieldView pvEmail, FieldView pvName, FieldView pvPassword, FieldView pvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExit = flExit;
    this.hvRequestResult = hvRequestResult;
    this.progressLayout = progressLayout;
    // The nested binding is registered as contained right after it is assigned, so it is tied to
    // this binding before the remaining fields are set.
    setContainedBinding(this.progressLayout);
    this.pvEmail = pvEmail;
    this.pvName = pvName;
    this.pvPassword = pvPassword;
    this.pvPhone = pvPhone;
  }

  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it calls uses a null root and does not
    // attach, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
