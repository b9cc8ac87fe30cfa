/*
 * Declares, for PacketsBuildersModule, the Dagger Android subcomponent that injects members into a
 * VasPopupSuccessDialogFragment; its nested Factory builds one injector per dialog.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupSuccessDialogFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeVasPopupSuccessDialogFragment$VasPopupSuccessDialogFragmentSubcomponent extends AndroidInjector<VasPopupSuccessDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupSuccessDialogFragment> {}
}
