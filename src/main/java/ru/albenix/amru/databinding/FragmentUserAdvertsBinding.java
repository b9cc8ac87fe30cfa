/*
 * Exposes the three named views of the fragment_user_adverts layout: a delete button, an
 * ActionMessageView and a ListView, all final and set once by the protected constructor. The
 * static inflate and bind overloads create a binding for that layout or attach one to an existing
 * view. They use DataBindingUtil's default component when none is passed.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.ActionMessageView;
import ru.albenix.amru.R;

/**
 * Abstract: a subclass maps the inflated views and fills these fields through the constructor.
 */
public abstract class FragmentUserAdvertsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteAds;

  @NonNull
  public final ActionMessageView emptyLayout;

  @NonNull
  public final ListView listView;

  /**
   * Parameters are in field-name order, so a subclass must pass the button, the message view and
   * the list in this sequence.
   */
  protected FragmentUserAdvertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteAds, ActionMessageView emptyLayout, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAds = btnDeleteAds;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
  }

  @NonNull
  public static FragmentUserAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the (inflater, component) overload, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAdvertsBinding>inflateInternal(inflater, R.layout.fragment_user_adverts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAdvertsBinding>inflateInternal(inflater, R.layout.fragment_user_adverts, null, false, component);
  }

  public static FragmentUserAdvertsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserAdvertsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout through the inherited ViewDataBinding.bind and
    // narrows the result to this type.
    return (FragmentUserAdvertsBinding)bind(component, view, R.layout.fragment_user_adverts);
  }
}
