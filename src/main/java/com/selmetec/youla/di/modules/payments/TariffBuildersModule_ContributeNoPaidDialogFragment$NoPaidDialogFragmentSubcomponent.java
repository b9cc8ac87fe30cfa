/*
 * Declares the Dagger Android subcomponent that injects a NoPaidDialogFragment, with a nested
 * Factory the graph uses to build it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.dialog.NoPaidDialogFragment;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeNoPaidDialogFragment$NoPaidDialogFragmentSubcomponent
    extends AndroidInjector<NoPaidDialogFragment> {
  interface Factory extends AndroidInjector.Factory<NoPaidDialogFragment> {}
}
