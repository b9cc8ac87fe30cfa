/*
 * Abstract binding for the amru_activity_gallery layout that exposes its toolbar and photo pager
 * to callers. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). bind attaches
 * to a view that was already inflated instead of creating a new one. The views reach the final
 * fields only through the protected constructor.
 */
package ru.am.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.am.imageviewer.R;

/**
 * Binding for amru_activity_gallery with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class AmruActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpPhotos;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved, in the order toolbar then pager.
   */
  protected AmruActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ViewPager vpPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.vpPhotos = vpPhotos;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static AmruActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmruActivityGalleryBinding>inflateInternal(inflater, R.layout.amru_activity_gallery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static AmruActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmruActivityGalleryBinding>inflateInternal(inflater, R.layout.amru_activity_gallery, null, false, component);
  }

  /**
   * Delegates with the default component, the same one the inflate overloads use.
   */
  public static AmruActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmruActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of amru_activity_gallery.
    return (AmruActivityGalleryBinding)bind(component, view, R.layout.amru_activity_gallery);
  }
}
