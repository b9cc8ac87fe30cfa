/*
 * Abstract binding for the album row layout, with one PhotoAlbum variable named item. setItem is
 * left to the subclass so it can flag the change and request a rebind, while getItem reads the
 * stored field. The static inflate and bind overloads resolve the item_album layout id to the
 * concrete class through ViewDataBinding, using the default component when none is given.
 */
package ru.am.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.gallery.PhotoAlbum;
import ru.am.gallery.R;

/**
 * Binding for item_album with the variable item. The subclass constructor supplies the views.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setItem, or null before the first call.
   */
  @Bindable
  protected PhotoAlbum mItem;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the album and notifies listeners of BR.item, but its executeBindings
   * writes no view from it.
   */
  public abstract void setItem(@Nullable PhotoAlbum item);

  @Nullable
  public PhotoAlbum getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns the detached root view.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_album.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
