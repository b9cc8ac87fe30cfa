/*
 * Holds typed, final references to the views of the fragment_third_step_advert_creation layout: 19
 * FieldView rows, 9 SwitchFieldView toggles and the ScrollView that wraps them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a
 * view that was already inflated. Both fall back to DataBindingUtil's default component when none
 * is given. The constructor is protected, so instances come from a subclass that maps the inflated
 * views and passes them in; each field is set once there and never reassigned.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.fieldviews.FieldView;
import ru.am.design.fieldviews.SwitchFieldView;
import ru.albenix.amru.R;

/**
 * Abstract: this type fixes only the field set and the factory methods callers use, while a
 * subclass supplies the view lookup and the binding logic.
 */
public abstract class FragmentThirdStepAdvertCreationBinding extends ViewDataBinding {
  @NonNull
  public final FieldView activeSafetyView;

  @NonNull
  public final FieldView airbagsView;

  @NonNull
  public final FieldView assistantsView;

  @NonNull
  public final FieldView climateView;

  @NonNull
  public final SwitchFieldView computerView;

  @NonNull
  public final FieldView driverSeatAdjustingView;

  @NonNull
  public final SwitchFieldView electricMirrorView;

  @NonNull
  public final FieldView electricWindowView;

  @NonNull
  public final FieldView exteriorView;

  @NonNull
  public final SwitchFieldView fogLightView;

  @NonNull
  public final SwitchFieldView gpsView;

  @NonNull
  public final SwitchFieldView handsFreeView;

  @NonNull
  public final FieldView heatSeatView;

  @NonNull
  public final FieldView heatingView;

  @NonNull
  public final SwitchFieldView lampWasherView;

  @NonNull
  public final SwitchFieldView leatherWheelView;

  @NonNull
  public final FieldView lightTypeView;

  @NonNull
  public final FieldView othersView;

  @NonNull
  public final SwitchFieldView panoramicRoofView;

  @NonNull
  public final FieldView passengerSeatAdjustingView;

  @NonNull
  public final FieldView powerStreeringView;

  @NonNull
  public final FieldView propCarAudioFormatView;

  @NonNull
  public final FieldView propCarAudioMediaView;

  @NonNull
  public final FieldView salonView;

  @NonNull
  public final FieldView securitySystemsView;

  @NonNull
  public final FieldView sensorsView;

  @NonNull
  public final SwitchFieldView sunRoofView;

  /**
   * Unlike the other fields this is a plain platform ScrollView, and in the concrete binding it is
   * the root view itself, taken from slot 0.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final FieldView wheelAdjustView;

  /**
   * Parameters follow the fields sorted by name with case-sensitive ordering, which is why
   * heatSeatView precedes heatingView, and not their order in the layout. A subclass must pass the
   * views in exactly this sequence or they land in the wrong fields.
   */
  protected FragmentThirdStepAdvertCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FieldView activeSafetyView, FieldView airbagsView,
      FieldView assistantsView, FieldView climateView, SwitchFieldView computerView,
      FieldView driverSeatAdjustingView, SwitchFieldView electricMirrorView,
      FieldView electricWindowView, FieldView exteriorView, SwitchFieldView fogLightView,
      SwitchFieldView gpsView, SwitchFieldView handsFreeView, FieldView heatSeatView,
      FieldView heatingView, SwitchFieldView lampWasherView, SwitchFieldView leatherWheelView,
      FieldView lightTypeView, FieldView othersView, SwitchFieldView panoramicRoofView,
      FieldView passengerSeatAdjustingView, FieldView powerStreeringView,
      FieldView propCarAudioFormatView, FieldView propCarAudioMediaView, FieldView salonView,
      FieldView securitySystemsView, FieldView sensorsView, SwitchFieldView sunRoofView,
      ScrollView svContainer, FieldView wheelAdjustView) {
    // _localFieldCount is the number of observable fields the base class tracks; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSafetyView = activeSafetyView;
    this.airbagsView = airbagsView;
    this.assistantsView = assistantsView;
    this.climateView = climateView;
    this.computerView = computerView;
    this.driverSeatAdjustingView = driverSeatAdjustingView;
    this.electricMirrorView = electricMirrorView;
    this.electricWindowView = electricWindowView;
    this.exteriorView = exteriorView;
    this.fogLightView = fogLightView;
    this.gpsView = gpsView;
    this.handsFreeView = handsFreeView;
    this.heatSeatView = heatSeatView;
    this.heatingView = heatingView;
    this.lampWasherView = lampWasherView;
    this.leatherWheelView = leatherWheelView;
    this.lightTypeView = lightTypeView;
    this.othersView = othersView;
    this.panoramicRoofView = panoramicRoofView;
    this.passengerSeatAdjustingView = passengerSeatAdjustingView;
    this.powerStreeringView = powerStreeringView;
    this.propCarAudioFormatView = propCarAudioFormatView;
    this.propCarAudioMediaView = propCarAudioMediaView;
    this.salonView = salonView;
    this.securitySystemsView = securitySystemsView;
    this.sensorsView = sensorsView;
    this.sunRoofView = sunRoofView;
    this.svContainer = svContainer;
    this.wheelAdjustView = wheelAdjustView;
  }

  /**
   * Reaches the (inflater, component) overload, which passes a null root and attachToRoot false,
   * so the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static FragmentThirdStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view; with attachToRoot true the view is also
   * added to root, following LayoutInflater's rules.
   */
  @NonNull
  public static FragmentThirdStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the layout id is what ties this binding type to
    // fragment_third_step_advert_creation.
    return ViewDataBinding.<FragmentThirdStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_third_step_advert_creation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThirdStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_third_step_advert_creation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; no new views are created.
   */
  public static FragmentThirdStepAdvertCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdStepAdvertCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited three-argument ViewDataBinding.bind with the layout id, and the
    // cast narrows its general result to this type.
    return (FragmentThirdStepAdvertCreationBinding)bind(component, view, R.layout.fragment_third_step_advert_creation);
  }
}
