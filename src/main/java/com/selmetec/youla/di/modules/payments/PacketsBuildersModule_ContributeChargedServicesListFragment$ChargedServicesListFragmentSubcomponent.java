/*
 * Declares the Dagger Android subcomponent that injects members into a
 * ChargedServicesListFragment; its nested Factory takes the fragment instance and returns the
 * injector for it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.fragments.ChargedServicesListFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeChargedServicesListFragment$ChargedServicesListFragmentSubcomponent extends AndroidInjector<ChargedServicesListFragment> {
  interface Factory extends AndroidInjector.Factory<ChargedServicesListFragment> {}
}
