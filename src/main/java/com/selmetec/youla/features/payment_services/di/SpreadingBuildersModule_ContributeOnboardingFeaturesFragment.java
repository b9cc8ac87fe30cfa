/*
 * Adds OnboardingFeaturesFragment to Dagger Android injection. The module declares a child
 * subcomponent for the installing component and registers that subcomponent's factory in the
 * injector map, keyed by the fragment class.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeOnboardingFeaturesFragment.OnboardingFeaturesFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeOnboardingFeaturesFragment {
  private SpreadingBuildersModule_ContributeOnboardingFeaturesFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(OnboardingFeaturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingFeaturesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OnboardingFeaturesFragmentSubcomponent extends AndroidInjector<OnboardingFeaturesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingFeaturesFragment> {}
  }
}
