/*
 * Declares the Dagger Android subcomponent that injects members into a
 * VasPopupAcceptDialogFragment; its nested Factory creates the injector bound to each dialog
 * instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPopupAcceptDialogFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeVasPopupAcceptDialogFragment$VasPopupAcceptDialogFragmentSubcomponent extends AndroidInjector<VasPopupAcceptDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasPopupAcceptDialogFragment> {}
}
