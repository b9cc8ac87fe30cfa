/*
 * Declares the binding contract for item_carprice_images_viewpager: a ViewPager handed in by the
 * subclass and a PhotosItem variable. The static factories either inflate the layout or wrap an
 * existing view, and every one of them passes the same layout id so the binding library returns
 * the matching concrete subclass. The overloads without a component use DataBindingUtil's default
 * component. The subclass must implement setItem, while getItem simply reads the field that
 * setItem writes.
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
import androidx.viewpager.widget.ViewPager;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.carprice.PhotosItem;

/**
 * Binding for item_carprice_images_viewpager with 1 view found by id and the variable item. The subclass constructor supplies the views.
 */
public abstract class ItemCarpriceImagesViewpagerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped for this id.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PhotosItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemCarpriceImagesViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value in mItem and requests a rebind.
   */
  public abstract void setItem(@Nullable PhotosItem item);

  @Nullable
  public PhotosItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarpriceImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarpriceImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemCarpriceImagesViewpagerBinding>inflateInternal(inflater, R.layout.item_carprice_images_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarpriceImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarpriceImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and
    // without params from a container.
    return ViewDataBinding.<ItemCarpriceImagesViewpagerBinding>inflateInternal(inflater, R.layout.item_carprice_images_viewpager, null, false, component);
  }

  public static ItemCarpriceImagesViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarpriceImagesViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_carprice_images_viewpager.
    return (ItemCarpriceImagesViewpagerBinding)bind(component, view, R.layout.item_carprice_images_viewpager);
  }
}
