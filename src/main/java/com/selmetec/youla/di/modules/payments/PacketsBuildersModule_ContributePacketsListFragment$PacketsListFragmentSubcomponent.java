/*
 * Declares the Dagger Android subcomponent that injects members into a PacketsListFragment; its
 * nested Factory creates one injector per fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.fragments.PacketsListFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributePacketsListFragment$PacketsListFragmentSubcomponent extends AndroidInjector<PacketsListFragment> {
  interface Factory extends AndroidInjector.Factory<PacketsListFragment> {}
}
