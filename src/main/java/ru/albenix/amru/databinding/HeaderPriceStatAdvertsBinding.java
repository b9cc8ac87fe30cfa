/*
 * Gives typed access to the tab row and advert-count text of the header_price_stat_adverts layout,
 * and holds two bindable values: a StatCategory and a long count. Setting either value goes
 * through an abstract setter that the concrete subclass implements, while the getters return
 * whatever was last stored. Static inflate and bind factories tie the binding to
 * R.layout.header_price_stat_adverts. They pass DataBindingUtil's default component when none is
 * given.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ru.albenix.amru.R;
import ru.albenix.amru.model.StatCategory;

@SuppressWarnings("unchecked")
public abstract class HeaderPriceStatAdvertsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvAdvertCount;

  /**
   * Null until setStatCategory runs; after that the getter returns the last value set, which may
   * itself be null.
   */
  @Bindable
  protected StatCategory mStatCategory;

  /**
   * Starts at 0, the default for a Java long field, until setAdvertCount is called.
   */
  @Bindable
  protected long mAdvertCount;

  protected HeaderPriceStatAdvertsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tlTabs, TextView tvAdvertCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTabs = tlTabs;
    this.tvAdvertCount = tvAdvertCount;
  }

  /**
   * The concrete subclass stores the value in mStatCategory, which getStatCategory then reads
   * back, and schedules a rebind.
   */
  public abstract void setStatCategory(@Nullable StatCategory statCategory);

  @Nullable
  public StatCategory getStatCategory() {
    return mStatCategory;
  }

  public abstract void setAdvertCount(long advertCount);

  public long getAdvertCount() {
    return mAdvertCount;
  }

  @NonNull
  public static HeaderPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderPriceStatAdvertsBinding>inflateInternal(inflater, R.layout.header_price_stat_adverts, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderPriceStatAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached, and layout
    // parameters declared on the layout's root element are dropped.
    return ViewDataBinding.<HeaderPriceStatAdvertsBinding>inflateInternal(inflater, R.layout.header_price_stat_adverts, null, false, component);
  }

  public static HeaderPriceStatAdvertsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderPriceStatAdvertsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HeaderPriceStatAdvertsBinding)bind(component, view, R.layout.header_price_stat_adverts);
  }
}
