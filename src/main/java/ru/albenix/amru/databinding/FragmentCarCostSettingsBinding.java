/*
 * Public binding type for the car cost settings layout. It has six views with ids (a seek-bar
 * container, the mileage seek bar, two switches and two text views) and five bindable variables
 * covering the driver age and experience switches, the mileage text, and the seek bar's maximum
 * and progress. Getters return the protected fields directly, while the setters are abstract, so
 * the concrete subclass decides how a variable is stored and when the views update. Inflate
 * overloads without a component use DataBindingUtil's default, and bind expects a root of
 * fragment_car_cost_settings.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.UnpressableLinearLayout;

/**
 * Binding for fragment_car_cost_settings with 6 views found by id and the variables isAgeMoreThan22, isXpMoreThan3, currentMileageText, mileageMax, mileageProgress. The subclass constructor supplies the views.
 */
public abstract class FragmentCarCostSettingsBinding extends ViewDataBinding {
  @NonNull
  public final UnpressableLinearLayout llSeekBar;

  @NonNull
  public final SeekBar sbMileage;

  @NonNull
  public final SwitchCompat swDriverAge;

  @NonNull
  public final SwitchCompat swDriverXp;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDownPayment;

  @Bindable
  protected Boolean mIsAgeMoreThan22;

  @Bindable
  protected Boolean mIsXpMoreThan3;

  @Bindable
  protected String mCurrentMileageText;

  /**
   * A boxed Integer, so the maximum can be null as well as any int value.
   */
  @Bindable
  protected Integer mMileageMax;

  @Bindable
  protected Integer mMileageProgress;

  /**
   * Stores the six views in the order the subclass passes them; the order must match the parameter
   * list.
   */
  protected FragmentCarCostSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, UnpressableLinearLayout llSeekBar, SeekBar sbMileage, SwitchCompat swDriverAge, SwitchCompat swDriverXp, TextView tvApply, TextView tvDownPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSeekBar = llSeekBar;
    this.sbMileage = sbMileage;
    this.swDriverAge = swDriverAge;
    this.swDriverXp = swDriverXp;
    this.tvApply = tvApply;
    this.tvDownPayment = tvDownPayment;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored; the getter below reads
   * mIsAgeMoreThan22 and so shows only what that implementation assigns.
   */
  public abstract void setIsAgeMoreThan22(@Nullable Boolean isAgeMoreThan22);

  @Nullable
  public Boolean getIsAgeMoreThan22() {
    // Null before any value is assigned.
    return mIsAgeMoreThan22;
  }

  public abstract void setIsXpMoreThan3(@Nullable Boolean isXpMoreThan3);

  @Nullable
  public Boolean getIsXpMoreThan3() {
    return mIsXpMoreThan3;
  }

  public abstract void setCurrentMileageText(@Nullable String currentMileageText);

  @Nullable
  public String getCurrentMileageText() {
    return mCurrentMileageText;
  }

  public abstract void setMileageMax(@Nullable Integer mileageMax);

  @Nullable
  public Integer getMileageMax() {
    return mMileageMax;
  }

  /**
   * Like the other setters, it accepts null; the getter returns whatever the implementation
   * stored.
   */
  public abstract void setMileageProgress(@Nullable Integer mileageProgress);

  @Nullable
  public Integer getMileageProgress() {
    return mMileageProgress;
  }

  @NonNull
  public static FragmentCarCostSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarCostSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a root ends here.
    return ViewDataBinding.<FragmentCarCostSettingsBinding>inflateInternal(inflater, R.layout.fragment_car_cost_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarCostSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarCostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentCarCostSettingsBinding>inflateInternal(inflater, R.layout.fragment_car_cost_settings, null, false, component);
  }

  public static FragmentCarCostSettingsBinding bind(@NonNull View view) {
    // Uses the default component and relies on the layout-id check in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarCostSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_car_cost_settings.
    return (FragmentCarCostSettingsBinding)bind(component, view, R.layout.fragment_car_cost_settings);
  }
}
