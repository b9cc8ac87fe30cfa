/*
 * Declares, for SpreadingBuildersModule, a second subcomponent for VasPopupSuccessDialogFragment,
 * separate from the PacketsBuildersModule one; its nested Factory builds one injector per dialog.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupSuccessDialogFragment;

import dagger.android.AndroidInjector;

public interface SpreadingBuildersModule_ContributeVasPopupSuccessDialogFragment$VasPopupSuccessDialogFragmentSubcomponent extends AndroidInjector<VasPopupSuccessDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupSuccessDialogFragment> {}
}
