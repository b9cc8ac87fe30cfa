/*
 * Gives typed access to three views of the view_vin_is_checked layout: the root RelativeLayout, a
 * LinearLayout and a TextView. The layout declares no bindable variables, so the concrete subclass
 * fills the fields once and callers use them directly. inflate creates the layout with its
 * binding, and bind attaches a binding to a view already inflated from it. Each non-deprecated
 * overload supplies the default component and forwards to its deprecated twin.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewVinIsCheckedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVinReportItems;

  @NonNull
  public final RelativeLayout rlVinContainer;

  @NonNull
  public final TextView tvShowVinDetails;

  /**
   * The subclass passes the views by position, so its super call must follow this parameter order.
   */
  protected ViewVinIsCheckedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llVinReportItems, RelativeLayout rlVinContainer, TextView tvShowVinDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVinReportItems = llVinReportItems;
    this.rlVinContainer = rlVinContainer;
    this.tvShowVinDetails = tvShowVinDetails;
  }

  @NonNull
  public static ViewVinIsCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only if root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVinIsCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds for the inflated root.
    return ViewDataBinding.<ViewVinIsCheckedBinding>inflateInternal(inflater, R.layout.view_vin_is_checked, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVinIsCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVinIsCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view detached, with no parent layout parameters applied.
    return ViewDataBinding.<ViewVinIsCheckedBinding>inflateInternal(inflater, R.layout.view_vin_is_checked, null, false, component);
  }

  public static ViewVinIsCheckedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVinIsCheckedBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and narrows the result to
    // this type.
    return (ViewVinIsCheckedBinding)bind(component, view, R.layout.view_vin_is_checked);
  }
}
