/*
 * Typed view holder for the item_single_choice_with_icon_color layout. It keeps final references
 * to the container, the rounded icon, the radio button and the value text view, plus two bindable
 * variables: an Item and a nullable Boolean checked. Both variables are changed only through the
 * abstract setters that a concrete subclass supplies, while the getters just return the stored
 * fields. Every static factory ends in one of two library calls with the same layout id:
 * inflateInternal builds a new view tree and bind wraps one that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Item;

public abstract class ItemSingleChoiceWithIconColorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundedImageView iconView;

  @NonNull
  public final AppCompatRadioButton radioBtnView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected Item mItem;

  @Bindable
  protected Boolean mChecked;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The four views arrive already looked up from the inflated layout, and they stay fixed for the
   * life of the binding.
   */
  protected ItemSingleChoiceWithIconColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RoundedImageView iconView,
      AppCompatRadioButton radioBtnView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.radioBtnView = radioBtnView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  /**
   * The parameter is a Boolean rather than a boolean, so null is a legal value and getChecked may
   * return null.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemSingleChoiceWithIconColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleChoiceWithIconColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleChoiceWithIconColorBinding>inflateInternal(inflater, R.layout.item_single_choice_with_icon_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleChoiceWithIconColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleChoiceWithIconColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemSingleChoiceWithIconColorBinding>inflateInternal(inflater, R.layout.item_single_choice_with_icon_color, null, false, component);
  }

  public static ItemSingleChoiceWithIconColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleChoiceWithIconColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one. The
    // layout id decides which binding class is built.
    return (ItemSingleChoiceWithIconColorBinding)bind(component, view, R.layout.item_single_choice_with_icon_color);
  }
}
