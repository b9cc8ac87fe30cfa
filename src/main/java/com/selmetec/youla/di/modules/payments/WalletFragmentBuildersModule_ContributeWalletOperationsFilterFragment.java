/*
 * Registers a Dagger subcomponent that injects WalletOperationsFilterFragment, made available to a
 * parent component by including this abstract module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.balance.operations.presentation.fragment.WalletOperationsFilterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletOperationsFilterFragment.WalletOperationsFilterFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletOperationsFilterFragment {
   private WalletFragmentBuildersModule_ContributeWalletOperationsFilterFragment() {}

   @Subcomponent
   public interface WalletOperationsFilterFragmentSubcomponent extends AndroidInjector<WalletOperationsFilterFragment> {
      /**
       * create binds the passed fragment into the new subcomponent.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletOperationsFilterFragment> {
      }
   }
}
