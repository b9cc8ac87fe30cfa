/*
 * Connects AdditionalServicesActivity to dagger.android: the module installs an activity
 * subcomponent and puts its factory into the map of injector factories keyed by activity class.
 */
package com.selmetec.youla.additional_services.di;

import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the activity subcomponent so Dagger can supply the injector for
 * AdditionalServicesActivity.
 */
@dagger.Module(subcomponents = AdditionalServicesActivityModule_ContributeAdditionalServicesActivity$youla.AdditionalServicesActivitySubcomponent.class)
public abstract class AdditionalServicesActivityModule_ContributeAdditionalServicesActivity$youla {
  private AdditionalServicesActivityModule_ContributeAdditionalServicesActivity$youla() {

  }

  /**
   * Injection of the activity finds its factory through this map entry; without it, dagger.android
   * has no factory for that class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AdditionalServicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdditionalServicesActivitySubcomponent.Factory builder);

  /**
   * Each injection creates a new subcomponent for that activity. It brings in the fragment
   * builders module so that the activity's fragments can be injected too.
   */
  @Subcomponent(modules = AdditionalServicesFragmentBuildersModule.class)
  @ActivityScope
  public interface AdditionalServicesActivitySubcomponent extends AndroidInjector<AdditionalServicesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdditionalServicesActivity> {
    }
  }
}
