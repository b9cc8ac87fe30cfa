/*
 * Declares the typed view holder for the price-statistics settings bottom picker, with an apply
 * button, a progress bar, two filter switches and two bindable values, Args and State from
 * PriceStatSettings. Callers inflate or bind it, then pass data through setArgs and setState,
 * which the subclass implements; the getters return whatever was last stored.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings;

public abstract class BottompickerPricestatSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button bApply;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SwitchCompat swModificationFilter;

  @NonNull
  public final SwitchCompat swRegionFilter;

  /**
   * Nullable input for the layout's expressions; it stays null until setArgs is called.
   */
  @Bindable
  protected PriceStatSettings.Args mArgs;

  /**
   * Nullable screen state, stored separately from the args so each can be set on its own.
   */
  @Bindable
  protected PriceStatSettings.State mState;

  /**
   * Stores the four located views; the bindable fields are left at null here.
   */
  protected BottompickerPricestatSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bApply, ProgressBar pbProgress,
      SwitchCompat swModificationFilter, SwitchCompat swRegionFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bApply = bApply;
    this.pbProgress = pbProgress;
    this.swModificationFilter = swModificationFilter;
    this.swRegionFilter = swRegionFilter;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind; null is allowed.
   */
  public abstract void setArgs(@Nullable PriceStatSettings.Args args);

  /**
   * Same contract as setArgs, but for the state value.
   */
  public abstract void setState(@Nullable PriceStatSettings.State state);

  @Nullable
  public PriceStatSettings.Args getArgs() {
    return mArgs;
  }

  @Nullable
  public PriceStatSettings.State getState() {
    return mState;
  }

  @NonNull
  public static BottompickerPricestatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library default component; the layout is bottompicker_pricestat_settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottompickerPricestatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottompickerPricestatSettingsBinding>inflateInternal(inflater, R.layout.bottompicker_pricestat_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottompickerPricestatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottompickerPricestatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached.
    return ViewDataBinding.<BottompickerPricestatSettingsBinding>inflateInternal(inflater, R.layout.bottompicker_pricestat_settings, null, false, component);
  }

  public static BottompickerPricestatSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottompickerPricestatSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from bottompicker_pricestat_settings and casts the library
    // result to this type.
    return (BottompickerPricestatSettingsBinding)bind(component, view, R.layout.bottompicker_pricestat_settings);
  }
}
