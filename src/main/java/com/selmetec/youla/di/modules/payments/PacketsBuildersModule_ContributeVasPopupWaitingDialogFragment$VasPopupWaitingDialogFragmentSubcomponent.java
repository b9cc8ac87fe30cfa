/*
 * Declares, for PacketsBuildersModule, the Dagger Android subcomponent that injects members into a
 * VasPopupWaitingDialogFragment; its nested Factory builds one injector per dialog.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupWaitingDialogFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeVasPopupWaitingDialogFragment$VasPopupWaitingDialogFragmentSubcomponent extends AndroidInjector<VasPopupWaitingDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupWaitingDialogFragment> {}
}
