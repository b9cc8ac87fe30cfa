/*
 * Binding for the view_timer_block layout. It exposes no views and only two bindable texts: a
 * field name and a field value. Callers obtain it through inflate or bind, then set the texts, and
 * the subclass writes them into the layout's text views on the next rebind. The getters return the
 * last value set, whether or not a rebind has shown it yet.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewTimerBlockBinding extends ViewDataBinding {
  @Bindable
  protected CharSequence mFieldName;

  @Bindable
  protected CharSequence mFieldVal;

  /**
   * No view fields are taken, because the subclass keeps its views private.
   */
  protected ViewTimerBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation marks the name dirty and requests a rebind. null is allowed.
   */
  public abstract void setFieldName(@Nullable CharSequence fieldName);

  @Nullable
  public CharSequence getFieldName() {
    return mFieldName;
  }

  /**
   * The implementation marks the value dirty and requests a rebind. null is allowed.
   */
  public abstract void setFieldVal(@Nullable CharSequence fieldVal);

  @Nullable
  public CharSequence getFieldVal() {
    return mFieldVal;
  }

  @NonNull
  public static ViewTimerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The view is attached to root only if root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTimerBlockBinding>inflateInternal(inflater, R.layout.view_timer_block, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimerBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the inflated view detached from any parent.
    return ViewDataBinding.<ViewTimerBlockBinding>inflateInternal(inflater, R.layout.view_timer_block, null, false, component);
  }

  public static ViewTimerBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimerBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from view_timer_block and narrows the
    // result to this type.
    return (ViewTimerBlockBinding)bind(component, view, R.layout.view_timer_block);
  }
}
