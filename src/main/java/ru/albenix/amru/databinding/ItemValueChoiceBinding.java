/*
 * Typed view holder for the item_value_choice layout: an ImageView and a name TextView, plus a
 * bindable Nameable item and a nullable Boolean checked. Concrete subclasses implement the two
 * setters, while the getters return the stored fields unchanged. Each static factory ends in
 * inflateInternal, which inflates a new tree, or bind, which wraps an existing one, with
 * R.layout.item_value_choice. The shorter overloads supply DataBindingUtil's default component.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.components.models.Nameable;
import ru.albenix.amru.R;

public abstract class ItemValueChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSelectedView;

  @NonNull
  public final TextView name;

  @Bindable
  protected Nameable mItem;

  @Bindable
  protected Boolean mChecked;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields. The two
   * views come from the already mapped layout.
   */
  protected ItemValueChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSelectedView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSelectedView = icSelectedView;
    this.name = name;
  }

  public abstract void setItem(@Nullable Nameable item);

  @Nullable
  public Nameable getItem() {
    return mItem;
  }

  /**
   * checked is a Boolean, so null is allowed and getChecked can return it.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemValueChoiceBinding>inflateInternal(inflater, R.layout.item_value_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached view tree.
    return ViewDataBinding.<ItemValueChoiceBinding>inflateInternal(inflater, R.layout.item_value_choice, null, false, component);
  }

  public static ItemValueChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValueChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_value_choice rather than inflating one.
    return (ItemValueChoiceBinding)bind(component, view, R.layout.item_value_choice);
  }
}
