/*
 * Declares the Dagger Android subcomponent that injects members into a PacketsSettingsFragment;
 * its nested Factory creates the injector bound to each fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.packets_settings.PacketsSettingsFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributePacketsSettingsFragment$PacketsSettingsFragmentSubcomponent extends AndroidInjector<PacketsSettingsFragment> {
  interface Factory extends AndroidInjector.Factory<PacketsSettingsFragment> {}
}
