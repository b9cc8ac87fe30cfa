/*
 * Declares the binding for the progress layout, whose only exposed view is a
 * TrafficLightProgressView kept in tlpvProgress. The inflate overloads inflate
 * layout_progress_view through inflateInternal, using DataBindingUtil's default component when
 * none is given. The bind overloads wrap a root view of that layout that already exists.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.TrafficLightProgressView;

public abstract class LayoutProgressViewBinding extends ViewDataBinding {
  /**
   * This is set once in the constructor. In the implementation it comes from slot 0, which is the
   * layout root itself.
   */
  @NonNull
  public final TrafficLightProgressView tlpvProgress;

  protected LayoutProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TrafficLightProgressView tlpvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlpvProgress = tlpvProgress;
  }

  @NonNull
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressViewBinding>inflateInternal(inflater, R.layout.layout_progress_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutProgressViewBinding>inflateInternal(inflater, R.layout.layout_progress_view, null, false, component);
  }

  public static LayoutProgressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of layout_progress_view, so the mapper returns
    // this binding type.
    return (LayoutProgressViewBinding)bind(component, view, R.layout.layout_progress_view);
  }
}
