/*
 * Abstract binding for view_complaint_button that holds a primitive sent flag and a click
 * listener. The subclass setters store these and schedule a rebind, and the getters read the
 * fields back. Each static inflate or bind overload without a component passes DataBindingUtil's
 * default component to a deprecated overload tied to R.layout.view_complaint_button.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for view_complaint_button with the variables sent, clickListener. The subclass constructor supplies the views.
 */
public abstract class ViewComplaintButtonBinding extends ViewDataBinding {
  /**
   * A primitive, so it starts false and can never be null, unlike the nullable listener.
   */
  @Bindable
  protected boolean mSent;

  @Bindable
  protected OnClickListener mClickListener;

  protected ViewComplaintButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSent(boolean sent);

  public boolean getSent() {
    return mSent;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewComplaintButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view joins root at once; otherwise the caller attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComplaintButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComplaintButtonBinding>inflateInternal(inflater, R.layout.view_complaint_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComplaintButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComplaintButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and unattached; the caller adds the root to its container.
    return ViewDataBinding.<ViewComplaintButtonBinding>inflateInternal(inflater, R.layout.view_complaint_button, null, false, component);
  }

  public static ViewComplaintButtonBinding bind(@NonNull View view) {
    // Binds an already inflated view; the view passed in must be the root of
    // view_complaint_button.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComplaintButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of view_complaint_button.
    return (ViewComplaintButtonBinding)bind(component, view, R.layout.view_complaint_button);
  }
}
