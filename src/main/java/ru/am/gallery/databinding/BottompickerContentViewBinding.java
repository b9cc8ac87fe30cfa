/*
 * Abstract binding for the bottom picker's content layout, with no data variables. It exposes six
 * views found by id as final public fields: the empty-state message, the add-photos button, the
 * close icon, the photo list and two text labels. The subclass looks the views up and passes them
 * to the protected constructor, which only stores them. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id; those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.am.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.am.design.ActionMessageView;
import ru.am.gallery.R;

/**
 * Binding for bottompicker_content_view with 6 views found by id. The subclass constructor supplies the views.
 */
public abstract class BottompickerContentViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's binding array, the slot mapped to the id amv_empty.
   */
  @NonNull
  public final ActionMessageView amvEmpty;

  @NonNull
  public final Button bAddPhotos;

  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass casts this to RecyclerView, so the view with id rv_photos must be one.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvSelection;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0. Each view argument is stored as given.
   */
  protected BottompickerContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionMessageView amvEmpty, Button bAddPhotos, ImageView ivClose, RecyclerView rvPhotos, TextView tvAlbumName, TextView tvSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amvEmpty = amvEmpty;
    this.bAddPhotos = bAddPhotos;
    this.ivClose = ivClose;
    this.rvPhotos = rvPhotos;
    this.tvAlbumName = tvAlbumName;
    this.tvSelection = tvSelection;
  }

  @NonNull
  public static BottompickerContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottompickerContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottompickerContentViewBinding>inflateInternal(inflater, R.layout.bottompicker_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottompickerContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottompickerContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no layout params until it
    // is added somewhere.
    return ViewDataBinding.<BottompickerContentViewBinding>inflateInternal(inflater, R.layout.bottompicker_content_view, null, false, component);
  }

  public static BottompickerContentViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated bottompicker_content_view, because the mapper
    // chooses the class by this layout id and checks the view's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottompickerContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of bottompicker_content_view.
    return (BottompickerContentViewBinding)bind(component, view, R.layout.bottompicker_content_view);
  }
}
