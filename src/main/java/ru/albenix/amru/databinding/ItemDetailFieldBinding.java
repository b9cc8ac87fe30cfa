/*
 * Declares the typed binding for a detail row layout, item_detail_field, that shows a label and a
 * value. It exposes the value TextView tvDownPayment and two bindable variables: fieldName as a
 * String and fieldVal as a CharSequence. The setters are abstract and left to a subclass, which
 * records each change and schedules a rebind, while the getters return the last stored values. The
 * static inflate and bind methods all resolve to the same layout, with the shorter overloads
 * passing the library's default component.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ItemDetailFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDownPayment;

  @Bindable
  protected String mFieldName;

  /**
   * A CharSequence rather than a String, so styled text such as spans can be passed as the value.
   */
  @Bindable
  protected CharSequence mFieldVal;

  /**
   * Only the value view is exposed; the label view stays private to the subclass.
   */
  protected ItemDetailFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDownPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownPayment = tvDownPayment;
  }

  public abstract void setFieldName(@Nullable String fieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  public abstract void setFieldVal(@Nullable CharSequence fieldVal);

  @Nullable
  public CharSequence getFieldVal() {
    return mFieldVal;
  }

  @NonNull
  public static ItemDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailFieldBinding>inflateInternal(inflater, R.layout.item_detail_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemDetailFieldBinding>inflateInternal(inflater, R.layout.item_detail_field, null, false, component);
  }

  public static ItemDetailFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailFieldBinding)bind(component, view, R.layout.item_detail_field);
  }
}
