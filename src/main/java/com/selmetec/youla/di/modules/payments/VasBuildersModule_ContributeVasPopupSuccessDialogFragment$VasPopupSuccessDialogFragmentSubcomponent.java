/*
 * Declares a Dagger Android subcomponent under the VAS builders module that injects a
 * VasPopupSuccessDialogFragment, built through its nested Factory.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupSuccessDialogFragment;

import dagger.android.AndroidInjector;

public interface VasBuildersModule_ContributeVasPopupSuccessDialogFragment$VasPopupSuccessDialogFragmentSubcomponent
    extends AndroidInjector<VasPopupSuccessDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupSuccessDialogFragment> {}
}
