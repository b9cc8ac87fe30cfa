/*
 * Declares the Dagger Android subcomponent that injects members into a
 * VasPaymentListBottomSheetFragment; its nested Factory takes the bottom sheet instance and
 * returns the injector for it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPaymentListBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeVasPaymentListBottomSheetFragment$VasPaymentListBottomSheetFragmentSubcomponent extends AndroidInjector<VasPaymentListBottomSheetFragment> {
  interface Factory extends AndroidInjector.Factory<VasPaymentListBottomSheetFragment> {}
}
