/*
 * Declares the typed binding for a generation choice layout, item_generation_choice. It exposes a
 * selection marker ImageView, a RectangleImageView photo and a name TextView. It also holds two
 * bindable variables, a Generation item and a Boolean checked state. The setters are abstract, and
 * the getters return the values those setters last stored. Every inflate and bind factory targets
 * that one layout, and the overloads without a component pass the library's default one.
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

import ru.am.design.RectangleImageView;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Generation;

public abstract class ItemGenerationChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSelectedView;

  @NonNull
  public final RectangleImageView ivPhoto;

  @NonNull
  public final TextView name;

  @Bindable
  protected Generation mItem;

  /**
   * A boxed Boolean, so the checked state may be null as well as true or false; readers must
   * handle that third case.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * Views are assigned once here, after the library has located them in the inflated tree.
   */
  protected ItemGenerationChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSelectedView, RectangleImageView ivPhoto, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSelectedView = icSelectedView;
    this.ivPhoto = ivPhoto;
    this.name = name;
  }

  public abstract void setItem(@Nullable Generation item);

  @Nullable
  public Generation getItem() {
    return mItem;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemGenerationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenerationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemGenerationChoiceBinding>inflateInternal(inflater, R.layout.item_generation_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenerationChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenerationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGenerationChoiceBinding>inflateInternal(inflater, R.layout.item_generation_choice, null, false, component);
  }

  public static ItemGenerationChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenerationChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_generation_choice.
    return (ItemGenerationChoiceBinding)bind(component, view, R.layout.item_generation_choice);
  }
}
