/*
 * Declares a Dagger Android subcomponent under the VAS builders module that injects a
 * VasPopupWaitingDialogFragment, built through its nested Factory.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupWaitingDialogFragment;

import dagger.android.AndroidInjector;

public interface VasBuildersModule_ContributeVasPopupWaitingDialogFragment$VasPopupWaitingDialogFragmentSubcomponent
    extends AndroidInjector<VasPopupWaitingDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupWaitingDialogFragment> {}
}
