/*
 * Declares the binding contract for item_carprice_section_main with one untyped item variable and
 * no views exposed by id. The static factories inflate the layout or wrap an existing root, and
 * each passes the layout id to the binding library, which returns the concrete subclass. The
 * overloads without a component use DataBindingUtil's default component. Subclasses supply
 * setItem, and getItem reads back the stored mItem.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for item_carprice_section_main with the variable item. The subclass constructor supplies the views.
 */
public abstract class ItemCarpriceSectionMainBinding extends ViewDataBinding {
  /**
   * Typed Object, so any value is stored as is.
   */
  @Bindable
  protected Object mItem;

  /**
   * Only forwards to ViewDataBinding because this class declares no view fields.
   */
  protected ItemCarpriceSectionMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must store the value in mItem and request a rebind.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarpriceSectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarpriceSectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<ItemCarpriceSectionMainBinding>inflateInternal(inflater, R.layout.item_carprice_section_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarpriceSectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarpriceSectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, so the root is returned detached.
    return ViewDataBinding.<ItemCarpriceSectionMainBinding>inflateInternal(inflater, R.layout.item_carprice_section_main, null, false, component);
  }

  public static ItemCarpriceSectionMainBinding bind(@NonNull View view) {
    // Wraps an already inflated root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarpriceSectionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_carprice_section_main.
    return (ItemCarpriceSectionMainBinding)bind(component, view, R.layout.item_carprice_section_main);
  }
}
