/*
 * Public face of the amru_item_value_choice binding. It holds the two bindable variables, a
 * Selectable item and a nullable Boolean checked, with getters here and setters left to the
 * subclass. It also offers the inflate and bind factories for this layout id, with the default
 * component used where none is given.
 */
package ru.am.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.components.R;
import ru.am.components.models.Selectable;

/**
 * Binding for amru_item_value_choice with the variables item, checked. The subclass constructor supplies the views.
 */
public abstract class AmruItemValueChoiceBinding extends ViewDataBinding {
  /**
   * The field is protected so that the subclass setter writes it directly before it marks the row
   * dirty.
   */
  @Bindable
  protected Selectable mItem;

  /**
   * The value is boxed and may be null; the subclass reads null as false.
   */
  @Bindable
  protected Boolean mChecked;

  protected AmruItemValueChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setter is abstract so that the subclass can set its dirty bit, notify observers and
   * request a rebind along with storing the value.
   */
  public abstract void setItem(@Nullable Selectable item);

  @Nullable
  public Selectable getItem() {
    return mItem;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static AmruItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the matching root-less call, with this layout id
    // selecting the binding class.
    return ViewDataBinding.<AmruItemValueChoiceBinding>inflateInternal(inflater, R.layout.amru_item_value_choice, root, attachToRoot, component);
  }

  @NonNull
  public static AmruItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruItemValueChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmruItemValueChoiceBinding>inflateInternal(inflater, R.layout.amru_item_value_choice, null, false, component);
  }

  /**
   * Binds a row view that is already inflated, using the default component.
   */
  public static AmruItemValueChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmruItemValueChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of amru_item_value_choice.
    return (AmruItemValueChoiceBinding)bind(component, view, R.layout.amru_item_value_choice);
  }
}
