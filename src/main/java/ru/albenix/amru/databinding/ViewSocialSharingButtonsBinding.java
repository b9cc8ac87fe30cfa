/*
 * Binding for the view_social_sharing_buttons layout, holding four image views and one bindable
 * click listener. Callers obtain it through inflate or bind and then pass a listener to
 * setClickListener. The subclass stores that listener in mClickListener and applies it to all four
 * images on the next rebind. Until that rebind runs, getClickListener can return a listener that
 * the images do not hold yet.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewSocialSharingButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivVk;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The image views are assigned by position, so the subclass's super call must pass them in this
   * order.
   */
  protected ViewSocialSharingButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCopy, ImageView ivMore, ImageView ivOk, ImageView ivVk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivMore = ivMore;
    this.ivOk = ivOk;
    this.ivVk = ivVk;
  }

  /**
   * An implementation is expected to store the listener, mark it dirty and request a rebind, as
   * the subclass does.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewSocialSharingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The view is added to root only if root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialSharingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds for the inflated root.
    return ViewDataBinding.<ViewSocialSharingButtonsBinding>inflateInternal(inflater, R.layout.view_social_sharing_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSocialSharingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialSharingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view detached, with no parent layout parameters applied.
    return ViewDataBinding.<ViewSocialSharingButtonsBinding>inflateInternal(inflater, R.layout.view_social_sharing_buttons, null, false, component);
  }

  public static ViewSocialSharingButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSocialSharingButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and narrows the result to
    // this type.
    return (ViewSocialSharingButtonsBinding)bind(component, view, R.layout.view_social_sharing_buttons);
  }
}
