/*
 * Declares typed view handles for the comparison layout, plus the static entry points that produce
 * them. Every inflate overload ends in inflateInternal with R.layout.fragment_comparison, and
 * every bind overload ends in the base bind call with the same layout id. Callers therefore get
 * this abstract type back. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.am.design.ActionMessageView;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.ComparisonContentView;
import ru.albenix.amru.ui.widgets.pagers.WrapContentViewPager;

public abstract class FragmentComparisonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablAppBar;

  @NonNull
  public final ComparisonContentView ccvComparisonContent;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ActionMessageView vNoItems;

  @NonNull
  public final WrapContentViewPager wcvpBaseInfo;

  /**
   * A subclass must pass the views in exactly this parameter order; each is stored once in a final
   * field.
   */
  protected FragmentComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablAppBar, ComparisonContentView ccvComparisonContent, TabLayout tlTabs,
      Toolbar toolbar, ActionMessageView vNoItems, WrapContentViewPager wcvpBaseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablAppBar = ablAppBar;
    this.ccvComparisonContent = ccvComparisonContent;
    this.tlTabs = tlTabs;
    this.toolbar = toolbar;
    this.vNoItems = vNoItems;
    this.wcvpBaseInfo = wcvpBaseInfo;
  }

  @NonNull
  public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent may be null; when attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<FragmentComparisonBinding>inflateInternal(inflater, R.layout.fragment_comparison, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without being attached to any
    // container.
    return ViewDataBinding.<FragmentComparisonBinding>inflateInternal(inflater, R.layout.fragment_comparison, null, false, component);
  }

  @NonNull
  public static FragmentComparisonBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparisonBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the existing view under the fragment_comparison layout id and casts
    // it to this type.
    return (FragmentComparisonBinding)bind(component, view, R.layout.fragment_comparison);
  }
}
