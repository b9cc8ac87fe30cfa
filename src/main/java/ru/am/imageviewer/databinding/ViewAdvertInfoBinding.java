/*
 * Abstract binding for view_advert_info that exposes the call button and the ConstraintLayout
 * container, plus a PhotosInfo variable named model. inflate and bind pass this layout id to the
 * data binding runtime, while the subclass resolves the two views and implements setModel.
 * getModel returns what setModel last stored, or null.
 */
package ru.am.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.imageviewer.R;
import ru.am.imageviewer.model.PhotosInfo;

/**
 * Binding for view_advert_info with 2 views found by id and the variable model. The subclass constructor supplies the views.
 */
public abstract class ViewAdvertInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCall;

  @NonNull
  public final ConstraintLayout clAdvertInfo;

  @Bindable
  protected PhotosInfo mModel;

  /**
   * Receives the button and container already cast by the subclass, in that order.
   */
  protected ViewAdvertInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCall, ConstraintLayout clAdvertInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.clAdvertInfo = clAdvertInfo;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable PhotosInfo model);

  @Nullable
  public PhotosInfo getModel() {
    return mModel;
  }

  /**
   * Fills in the default component and forwards; the view is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewAdvertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdvertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdvertInfoBinding>inflateInternal(inflater, R.layout.view_advert_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdvertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forces a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ViewAdvertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdvertInfoBinding>inflateInternal(inflater, R.layout.view_advert_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_advert_info, using the default component.
   */
  public static ViewAdvertInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdvertInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of view_advert_info.
    return (ViewAdvertInfoBinding)bind(component, view, R.layout.view_advert_info);
  }
}
