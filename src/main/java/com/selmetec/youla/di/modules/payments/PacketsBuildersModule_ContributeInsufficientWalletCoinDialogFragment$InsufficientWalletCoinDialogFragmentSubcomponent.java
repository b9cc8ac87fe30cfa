/*
 * Declares a Dagger Android subcomponent that injects InsufficientWalletCoinDialogFragment, and
 * nests a Factory interface extending AndroidInjector.Factory that creates this injector for a
 * fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.InsufficientWalletCoinDialogFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeInsufficientWalletCoinDialogFragment$InsufficientWalletCoinDialogFragmentSubcomponent extends AndroidInjector<InsufficientWalletCoinDialogFragment> {
  interface Factory extends AndroidInjector.Factory<InsufficientWalletCoinDialogFragment> {}
}
