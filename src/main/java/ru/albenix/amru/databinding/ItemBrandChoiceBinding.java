/*
 * Gives typed access to the item_brand_choice layout, which holds two variables: an untyped item
 * and a nullable Boolean checked. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.item_brand_choice and take the default component when none is given. The bind
 * overloads wrap a view already inflated from that layout. Both setters are left to the concrete
 * subclass.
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
 * Binding for item_brand_choice with the variables item, checked. The subclass constructor supplies the views.
 */
public abstract class ItemBrandChoiceBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setItem and returned by getItem.
   */
  @Bindable
  protected Object mItem;

  /**
   * A boxed Boolean, so it can be null as well as true or false. It stays null until setChecked is
   * called.
   */
  @Bindable
  protected Boolean mChecked;

  protected ItemBrandChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  /**
   * An implementation must record the value, flag it dirty and ask for a rebind.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemBrandChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the component from DataBindingUtil, which is null unless a default was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemBrandChoiceBinding>inflateInternal(inflater, R.layout.item_brand_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached view without layout parameters from any
    // container.
    return ViewDataBinding.<ItemBrandChoiceBinding>inflateInternal(inflater, R.layout.item_brand_choice, null, false, component);
  }

  public static ItemBrandChoiceBinding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_brand_choice.
    return (ItemBrandChoiceBinding)bind(component, view, R.layout.item_brand_choice);
  }
}
