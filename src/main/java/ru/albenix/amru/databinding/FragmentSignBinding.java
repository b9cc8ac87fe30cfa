/*
 * Holds typed references to the email and phone TextViews of R.layout.fragment_sign. inflate
 * builds the tree from that layout, and bind wraps a tree already built from it. ViewDataBinding
 * creates the concrete subclass, whose constructor passes in the two views found by id. No data
 * variables are declared.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for fragment_sign with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Both views come from the subclass after the superclass has stored the root and the component;
   * the fields are final, so they are fixed for the binding's life.
   */
  protected FragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmail, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is only the parent for layout params unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return ViewDataBinding.<FragmentSignBinding>inflateInternal(inflater, R.layout.fragment_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it calls uses a null root and does not
    // attach, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignBinding>inflateInternal(inflater, R.layout.fragment_sign, null, false, component);
  }

  public static FragmentSignBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_sign.
    return (FragmentSignBinding)bind(component, view, R.layout.fragment_sign);
  }
}
