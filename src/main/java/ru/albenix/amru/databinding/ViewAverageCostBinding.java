/*
 * Declares the view_average_cost binding type, which exposes two views found by id, ivInfo and
 * tvAverageCost, as final fields set once in the constructor. All inflate and bind overloads call
 * into ViewDataBinding with R.layout.view_average_cost; those without a component first take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. No variables are
 * declared, so callers set the views' content themselves.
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

import ru.albenix.amru.R;

/**
 * Binding for view_average_cost. The subclass constructor supplies the views.
 */
public abstract class ViewAverageCostBinding extends ViewDataBinding {
  /**
   * Set from slot 1 of the subclass's mapBindings array and never reassigned.
   */
  @NonNull
  public final ImageView ivInfo;

  /**
   * Set from slot 2; callers write the text, since the binding has none of its own.
   */
  @NonNull
  public final TextView tvAverageCost;

  /**
   * The view parameters follow the subclass's slot order, ivInfo first.
   */
  protected ViewAverageCostBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivInfo, TextView tvAverageCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvAverageCost = tvAverageCost;
  }

  @NonNull
  public static ViewAverageCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, which the forwarded overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAverageCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id makes ViewDataBinding create the matching binding class, and the type argument
    // relies on that.
    return ViewDataBinding.<ViewAverageCostBinding>inflateInternal(inflater, R.layout.view_average_cost, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAverageCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAverageCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ViewAverageCostBinding>inflateInternal(inflater, R.layout.view_average_cost, null, false, component);
  }

  public static ViewAverageCostBinding bind(@NonNull View view) {
    // view must be the root of an inflated view_average_cost.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAverageCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of view_average_cost.
    return (ViewAverageCostBinding)bind(component, view, R.layout.view_average_cost);
  }
}
