/*
 * Declares the Dagger Android subcomponent that injects members into a
 * TariffOnboardingFeaturesFragment; its nested Factory takes the fragment instance and returns the
 * injector for it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.fragments.TariffOnboardingFeaturesFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeOnboardingFeaturesFragment$TariffOnboardingFeaturesFragmentSubcomponent extends AndroidInjector<TariffOnboardingFeaturesFragment> {
  interface Factory extends AndroidInjector.Factory<TariffOnboardingFeaturesFragment> {}
}
