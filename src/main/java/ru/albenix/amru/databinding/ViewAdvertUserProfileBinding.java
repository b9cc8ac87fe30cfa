/*
 * Declares the view_advert_user_profile binding type, which exposes five views found by id as
 * final fields set once in the constructor. Every inflate and bind overload routes into
 * ViewDataBinding with R.layout.view_advert_user_profile; the ones without a component first take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so both paths
 * build the same binding. No variables are declared, so callers fill these views directly.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for view_advert_user_profile with 5 views found by id. The subclass constructor supplies the views.
 */
public abstract class ViewAdvertUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfileAvatar;

  /**
   * Holds a TextView, not an ImageView, so text calls apply to it.
   */
  @NonNull
  public final TextView ivProfileRating;

  /**
   * The layout container with this id, distinct from the root view that ViewDataBinding keeps.
   */
  @NonNull
  public final RelativeLayout rlAdvertUserProfile;

  /**
   * Filled by callers, since this binding has no variables.
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * Set from slot 5 of the subclass's mapBindings array.
   */
  @NonNull
  public final TextView tvUserReviews;

  /**
   * The view parameters arrive in the order the subclass casts its binding slots, 1 to 5.
   */
  protected ViewAdvertUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProfileAvatar, TextView ivProfileRating, RelativeLayout rlAdvertUserProfile, TextView tvUserName, TextView tvUserReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivProfileRating = ivProfileRating;
    this.rlAdvertUserProfile = rlAdvertUserProfile;
    this.tvUserName = tvUserName;
    this.tvUserReviews = tvUserReviews;
  }

  @NonNull
  public static ViewAdvertUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, which the forwarded overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdvertUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false it only takes layout params
    // from it.
    return ViewDataBinding.<ViewAdvertUserProfileBinding>inflateInternal(inflater, R.layout.view_advert_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdvertUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdvertUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from one.
    return ViewDataBinding.<ViewAdvertUserProfileBinding>inflateInternal(inflater, R.layout.view_advert_user_profile, null, false, component);
  }

  public static ViewAdvertUserProfileBinding bind(@NonNull View view) {
    // view must be the root of an inflated view_advert_user_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdvertUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of view_advert_user_profile.
    return (ViewAdvertUserProfileBinding)bind(component, view, R.layout.view_advert_user_profile);
  }
}
