/*
 * Declares the Dagger Android subcomponent that injects members into a CallMeDialogFragment; its
 * nested Factory creates one injector per dialog instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.CallMeDialogFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeCallMeDialogFragment$CallMeDialogFragmentSubcomponent extends AndroidInjector<CallMeDialogFragment> {
  interface Factory extends AndroidInjector.Factory<CallMeDialogFragment> {}
}
