package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeOnboardingFeaturesFragment
            .OnboardingFeaturesFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeOnboardingFeaturesFragment {
  /**
   * Not instantiable; only the annotation is read. The OnboardingFeaturesFragment subcomponent has
   * no modules, so its dependencies must be bound in whichever component installs this module.
   */
  private SpreadingBuildersModule_ContributeOnboardingFeaturesFragment() {}

  /**
   * This is the declaration of a subcomponent of {@link OnboardingFeaturesFragment}.
   */
  @Subcomponent
  public interface OnboardingFeaturesFragmentSubcomponent
      extends AndroidInjector<OnboardingFeaturesFragment> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingFeaturesFragment> {}
  }
}
