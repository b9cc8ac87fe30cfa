/*
 * Declares the Dagger Android subcomponent that injects a PaidDialogFragment, with a nested
 * Factory the graph uses to build it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.dialog.PaidDialogFragment;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributePaidDialogFragment$PaidDialogFragmentSubcomponent
    extends AndroidInjector<PaidDialogFragment> {
  interface Factory extends AndroidInjector.Factory<PaidDialogFragment> {}
}
