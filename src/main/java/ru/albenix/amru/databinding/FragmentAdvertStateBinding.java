/*
 * Binds fragment_advert_state: a button, a close image, a container layout and two text views,
 * plus two bindable variables, an Advert and an Integer state. The getters read the protected
 * fields directly, while the setters are abstract. The subclass therefore decides how setting a
 * value records it and schedules a rebind. Static inflate and bind overloads call ViewDataBinding
 * with this layout's id; those without a component use DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;

/**
 * Binding for fragment_advert_state with 5 views found by id and the variables advert, state. The subclass constructor supplies the views.
 */
public abstract class FragmentAdvertStateBinding extends ViewDataBinding {
  @NonNull
  public final Button bOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter; null until setAdvert or setVariable gives it a value.
   */
  @Bindable
  protected Advert mAdvert;

  /**
   * Boxed, so it may be null; it stays null until setState runs.
   */
  @Bindable
  protected Integer mState;

  /**
   * Stores the five views found by the subclass; the two variables are left at null here.
   */
  protected FragmentAdvertStateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bOk, ImageView ivClose, RelativeLayout rlContainer, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bOk = bOk;
    this.ivClose = ivClose;
    this.rlContainer = rlContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value in mAdvert and flag it for the next rebind.
   */
  public abstract void setAdvert(@Nullable Advert advert);

  @Nullable
  public Advert getAdvert() {
    return mAdvert;
  }

  /**
   * Implementations store the value in mState and mark it dirty.
   */
  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  @NonNull
  public static FragmentAdvertStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvertStateBinding>inflateInternal(inflater, R.layout.fragment_advert_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent the root's layout parameters are not resolved against
    // a container.
    return ViewDataBinding.<FragmentAdvertStateBinding>inflateInternal(inflater, R.layout.fragment_advert_state, null, false, component);
  }

  /**
   * Uses the default component, matching the inflate overloads that omit it.
   */
  public static FragmentAdvertStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvertStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_advert_state.
    return (FragmentAdvertStateBinding)bind(component, view, R.layout.fragment_advert_state);
  }
}
