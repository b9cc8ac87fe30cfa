/*
 * Typed view holder for the item_value_color_choice layout. It holds an ImageView, a rounded icon
 * view and a name TextView, plus a bindable Item and a nullable Boolean checked. Concrete
 * subclasses implement the setters, while the getters return the stored fields. Each static
 * factory reaches inflateInternal or bind with R.layout.item_value_color_choice. The overloads
 * without a component use DataBindingUtil's default one.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Item;

public abstract class ItemValueColorChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSelectedView;

  @NonNull
  public final RoundedImageView iconView;

  @NonNull
  public final TextView name;

  @Bindable
  protected Item mItem;

  @Bindable
  protected Boolean mChecked;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The three views are already
   * mapped from the layout.
   */
  protected ItemValueColorChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSelectedView, RoundedImageView iconView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSelectedView = icSelectedView;
    this.iconView = iconView;
    this.name = name;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  /**
   * Null is a legal value here, so getChecked may return null.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemValueColorChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValueColorChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemValueColorChoiceBinding>inflateInternal(inflater, R.layout.item_value_color_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValueColorChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValueColorChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<ItemValueColorChoiceBinding>inflateInternal(inflater, R.layout.item_value_color_choice, null, false, component);
  }

  public static ItemValueColorChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValueColorChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_value_color_choice.
    return (ItemValueColorChoiceBinding)bind(component, view, R.layout.item_value_color_choice);
  }
}
