/*
 * Holds typed references to the views of R.layout.fragment_regions: an app bar, a toolbar, two
 * RecyclerViews for the full list and for search results, and the binding of an included progress
 * layout. The inflate overloads build the tree from that layout, and bind wraps a tree already
 * built from it. Both go through ViewDataBinding, which creates the concrete subclass and hands
 * its views to the constructor. No variables are declared, so the type has no data setter or
 * getter.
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

import com.google.android.material.appbar.AppBarLayout;

import ru.albenix.amru.R;

/**
 * Binding for fragment_regions with 5 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentRegionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final LayoutProgressViewBinding tlpvProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tlpvProgress is a nested binding rather than a plain view, and it arrives already built for
   * the included layout.
   */
  protected FragmentRegionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, RecyclerView rvAll, RecyclerView rvSearchResult, LayoutProgressViewBinding tlpvProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rvAll = rvAll;
    this.rvSearchResult = rvSearchResult;
    this.tlpvProgress = tlpvProgress;
    // The nested binding is registered as contained right after it is assigned, so it is tied to
    // this binding before the constructor returns.
    setContainedBinding(this.tlpvProgress);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers of this overload do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_regions and returns its binding cast to this type; with
    // attachToRoot true the new tree is also added to root.
    return ViewDataBinding.<FragmentRegionsBinding>inflateInternal(inflater, R.layout.fragment_regions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root detached, so layout params on
    // it are not resolved against any parent.
    return ViewDataBinding.<FragmentRegionsBinding>inflateInternal(inflater, R.layout.fragment_regions, null, false, component);
  }

  public static FragmentRegionsBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_regions.
    return (FragmentRegionsBinding)bind(component, view, R.layout.fragment_regions);
  }
}
