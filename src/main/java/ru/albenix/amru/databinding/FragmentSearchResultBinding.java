/*
 * Declares typed handles for the search-result layout fragment_search_result: a toolbar in an app
 * bar, a swipe-to-refresh list, two message views, a hint, a comparison counter and an anchor
 * view. Instances come from the static inflate or bind methods. These default the component and
 * then ask ViewDataBinding to inflate or look up that layout. A concrete subclass supplies every
 * handle through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.am.design.ActionMessageView;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.ComparisonCountView;
import ru.albenix.amru.ui.widgets.hint.HintView;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ActionMessageView amvNoConnection;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComparisonCountView ccvComparisonCount;

  @NonNull
  public final HintView hvHint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vAnchorWithMarginForFab;

  @NonNull
  public final ActionMessageView vNoItems;

  /**
   * Handles arrive in alphabetical field order. amvNoConnection and vNoItems share the type
   * ActionMessageView, so swapping them would still compile.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionMessageView amvNoConnection, AppBarLayout appBarLayout,
      ComparisonCountView ccvComparisonCount, HintView hvHint, RecyclerView listView,
      SwipeRefreshLayout srlRefresh, Toolbar toolbar, View vAnchorWithMarginForFab,
      ActionMessageView vNoItems) {
    // Stores the component and root and sizes the observed-field table before any handle is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.amvNoConnection = amvNoConnection;
    this.appBarLayout = appBarLayout;
    this.ccvComparisonCount = ccvComparisonCount;
    this.hvHint = hvHint;
    this.listView = listView;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.vAnchorWithMarginForFab = vAnchorWithMarginForFab;
    this.vNoItems = vNoItems;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root gives layout params, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_search_result; the cast relies on that layout id
    // yielding this binding type.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
