/*
 * Declares, for SpreadingBuildersModule, a second subcomponent for VasPopupWaitingDialogFragment,
 * separate from the PacketsBuildersModule one; its nested Factory builds one injector per dialog.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupWaitingDialogFragment;

import dagger.android.AndroidInjector;

public interface SpreadingBuildersModule_ContributeVasPopupWaitingDialogFragment$VasPopupWaitingDialogFragmentSubcomponent extends AndroidInjector<VasPopupWaitingDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupWaitingDialogFragment> {}
}
