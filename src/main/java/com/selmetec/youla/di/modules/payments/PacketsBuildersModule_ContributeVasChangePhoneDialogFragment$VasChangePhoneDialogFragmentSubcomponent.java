/*
 * Declares the Dagger Android subcomponent that injects members into a
 * VasChangePhoneDialogFragment; its nested Factory creates the injector bound to each dialog
 * instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasChangePhoneDialogFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeVasChangePhoneDialogFragment$VasChangePhoneDialogFragmentSubcomponent extends AndroidInjector<VasChangePhoneDialogFragment> {
  interface Factory extends AndroidInjector.Factory<VasChangePhoneDialogFragment> {}
}
