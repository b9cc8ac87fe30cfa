/*
 * Gives typed access to the white toolbar layout: it holds the app bar and the toolbar as final
 * fields and offers static factories that either inflate the layout or bind a root that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * matching overload that takes one. Every path ends in inflateInternal or bind with this layout's
 * resource id, and the data binding runtime picks the concrete subclass from that id.
 */
package ru.am.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.am.navigation.R;

/**
 * Binding for layout_with_toolbar_white with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class LayoutWithToolbarWhiteBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through a subclass's super call, which passes views already found in the inflated
   * tree; both fields are final, so they are set once here and never change.
   */
  protected LayoutWithToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutWithToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWithToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the new view takes its layout params from root
    // but stays detached.
    return ViewDataBinding.<LayoutWithToolbarWhiteBinding>inflateInternal(inflater, R.layout.layout_with_toolbar_white, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWithToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWithToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutWithToolbarWhiteBinding>inflateInternal(inflater, R.layout.layout_with_toolbar_white, null, false, component);
  }

  public static LayoutWithToolbarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWithToolbarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of layout_with_toolbar_white.
    return (LayoutWithToolbarWhiteBinding)bind(component, view, R.layout.layout_with_toolbar_white);
  }
}
