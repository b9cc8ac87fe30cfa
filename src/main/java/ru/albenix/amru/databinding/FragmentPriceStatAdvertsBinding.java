/*
 * Gives typed access to the fragment_price_stat_adverts layout: a comparison count view, a
 * comparison hint view, a recycler list and a plain view, all found by id. The static inflate
 * methods create the layout with its binding, while bind wraps a root that was already inflated
 * from this layout. A subclass constructor fills the four final view fields. No variables are
 * declared, so callers work only with the view fields. Overloads without a component reuse
 * DataBindingUtil's default one.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.ComparisonCountView;
import ru.albenix.amru.ui.widgets.hint.ComparisonHintView;

/**
 * Binding for fragment_price_stat_adverts with 4 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentPriceStatAdvertsBinding extends ViewDataBinding {
  @NonNull
  public final ComparisonCountView ccvComparisonCount;

  @NonNull
  public final ComparisonHintView chvComparisonHint;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as a plain View; the subclass casts slot 4 only to View, so any narrower use needs a
   * cast by the caller.
   */
  @NonNull
  public final View vNoItems;

  /**
   * The view arguments follow slots 1 to 4 of the subclass's bindings array, in this order.
   */
  protected FragmentPriceStatAdvertsBinding(Object _bindingComponent, View _root, int _localFieldCount, ComparisonCountView ccvComparisonCount, ComparisonHintView chvComparisonHint, RecyclerView rvList, View vNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccvComparisonCount = ccvComparisonCount;
    this.chvComparisonHint = chvComparisonHint;
    this.rvList = rvList;
    this.vNoItems = vNoItems;
  }

  @NonNull
  public static FragmentPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentPriceStatAdvertsBinding>inflateInternal(inflater, R.layout.fragment_price_stat_adverts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPriceStatAdvertsBinding>inflateInternal(inflater, R.layout.fragment_price_stat_adverts, null, false, component);
  }

  public static FragmentPriceStatAdvertsBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceStatAdvertsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_price_stat_adverts.
    return (FragmentPriceStatAdvertsBinding)bind(component, view, R.layout.fragment_price_stat_adverts);
  }
}
