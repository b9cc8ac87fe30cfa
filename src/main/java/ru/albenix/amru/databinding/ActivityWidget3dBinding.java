/*
 * Declares the typed view holder for the 3D widget screen, with a close button, a second close
 * image, a web view and one bindable boolean named loading. Callers inflate or bind through the
 * static factories, then drive the view state through setLoading, whose subclass implementation
 * records the value and schedules a rebind.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ActivityWidget3dBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseFake;

  @NonNull
  public final WebView wvContent;

  /**
   * Holds the last value given to setLoading; the subclass reads it when applying bindings.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * Stores views located by the subclass; no tags or listeners are set here.
   */
  protected ActivityWidget3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCloseFake, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCloseFake = ivCloseFake;
    this.wvContent = wvContent;
  }

  /**
   * Implemented by the subclass to store the value, mark it dirty and request a rebind.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Returns the stored field, which is false until setLoading is first called.
   */
  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityWidget3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidget3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories resolve the activity_widget_3d layout; the overloads without a component pass
    // the library default.
    return ViewDataBinding.<ActivityWidget3dBinding>inflateInternal(inflater, R.layout.activity_widget_3d, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidget3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidget3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<ActivityWidget3dBinding>inflateInternal(inflater, R.layout.activity_widget_3d, null, false, component);
  }

  public static ActivityWidget3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidget3dBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_widget_3d and casts the library result to this
    // type.
    return (ActivityWidget3dBinding)bind(component, view, R.layout.activity_widget_3d);
  }
}
