/*
 * Abstract binding for item_owner_phone that holds an OwnerContact variable named item and no
 * views addressed by id. inflate and bind pass this layout id to the data binding runtime, and the
 * subclass implements setItem to store the contact and refresh its two text views. getItem returns
 * the last stored contact, or null.
 */
package ru.am.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.imageviewer.R;
import ru.am.imageviewer.model.OwnerContact;

/**
 * Binding for item_owner_phone with the variable item. The subclass constructor supplies the views.
 */
public abstract class ItemOwnerPhoneBinding extends ViewDataBinding {
  @Bindable
  protected OwnerContact mItem;

  /**
   * Takes no views since the layout exposes none by id; the subclass keeps its text views private.
   */
  protected ItemOwnerPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * null is accepted and clears both texts on the next rebind.
   */
  public abstract void setItem(@Nullable OwnerContact item);

  @Nullable
  public OwnerContact getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOwnerPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOwnerPhoneBinding>inflateInternal(inflater, R.layout.item_owner_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the other overloads but with no parent, so attachToRoot is forced to false.
   */
  @NonNull
  @Deprecated
  public static ItemOwnerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOwnerPhoneBinding>inflateInternal(inflater, R.layout.item_owner_phone, null, false, component);
  }

  public static ItemOwnerPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnerPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_owner_phone.
    return (ItemOwnerPhoneBinding)bind(component, view, R.layout.item_owner_phone);
  }
}
