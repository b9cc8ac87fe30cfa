/*
 * Declares the item_search binding type, which exposes one view, etSearch, and routes every
 * inflate and bind overload into ViewDataBinding with R.layout.item_search. Each overload that
 * takes no component fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one, so all paths end in the same two library calls. The subclass
 * constructor supplies the view.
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
import ru.albenix.amru.ui.widgets.CustomEditText;

/**
 * Binding for item_search with 1 view found by id. The subclass constructor supplies the views.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etSearch;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomEditText etSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component from DataBindingUtil.getDefaultComponent() may be null, which the forwarded
    // overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned root stays
    // detached.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    // The view must already be inflated from item_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_search.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
