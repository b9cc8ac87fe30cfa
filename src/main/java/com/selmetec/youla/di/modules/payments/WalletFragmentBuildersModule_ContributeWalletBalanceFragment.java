/*
 * Supplies the parent component with a subcomponent that injects WalletBalanceFragment, registered
 * through the annotation on this abstract module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletBalanceFragment.WalletBalanceFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletBalanceFragment {
   private WalletFragmentBuildersModule_ContributeWalletBalanceFragment() {}

   @Subcomponent
   public interface WalletBalanceFragmentSubcomponent extends AndroidInjector<WalletBalanceFragment> {
      /**
       * create binds the fragment instance before injection.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletBalanceFragment> {
      }
   }
}
