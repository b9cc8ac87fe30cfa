/*
 * Registers OnboardingFeaturesFragment with the Android injector by declaring a child subcomponent
 * for it and binding that subcomponent's factory into the class-keyed map.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeOnboardingFeaturesFragment.OnboardingFeaturesFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeOnboardingFeaturesFragment {
  private TariffBuildersModule_ContributeOnboardingFeaturesFragment() {}

  /**
   * Dagger reads this abstract method as a declaration only and never calls it. The parameter type
   * picks which factory fills the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingFeaturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingFeaturesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OnboardingFeaturesFragmentSubcomponent extends AndroidInjector<OnboardingFeaturesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingFeaturesFragment> {}
  }
}
