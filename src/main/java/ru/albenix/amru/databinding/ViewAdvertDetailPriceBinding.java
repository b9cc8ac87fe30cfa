/*
 * Declares the binding for the advert detail price layout and exposes its LinearLayout container
 * and two TextViews, priceView and priceRubView, as final fields. The inflate overloads inflate
 * view_advert_detail_price through inflateInternal, using DataBindingUtil's default component when
 * none is given. The bind overloads wrap an existing root view of that layout. No variables are
 * declared, so callers set the texts on the views directly.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewAdvertDetailPriceBinding extends ViewDataBinding {
  /**
   * In the implementation this field is filled from slot 0, which is the layout root.
   */
  @NonNull
  public final LinearLayout llPriceLayout;

  @NonNull
  public final TextView priceRubView;

  @NonNull
  public final TextView priceView;

  protected ViewAdvertDetailPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPriceLayout, TextView priceRubView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPriceLayout = llPriceLayout;
    this.priceRubView = priceRubView;
    this.priceView = priceView;
  }

  @NonNull
  public static ViewAdvertDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdvertDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdvertDetailPriceBinding>inflateInternal(inflater, R.layout.view_advert_detail_price, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdvertDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdvertDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ViewAdvertDetailPriceBinding>inflateInternal(inflater, R.layout.view_advert_detail_price, null, false, component);
  }

  public static ViewAdvertDetailPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdvertDetailPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of view_advert_detail_price, so the mapper
    // returns this binding type.
    return (ViewAdvertDetailPriceBinding)bind(component, view, R.layout.view_advert_detail_price);
  }
}
