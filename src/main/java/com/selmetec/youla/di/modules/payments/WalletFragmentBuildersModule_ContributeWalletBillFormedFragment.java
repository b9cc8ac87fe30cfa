/*
 * Registers an injector subcomponent for WalletBillFormedFragment so a component including this
 * module can create it as a child.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.bill_formed.fragment.WalletBillFormedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletBillFormedFragment.WalletBillFormedFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletBillFormedFragment {
   private WalletFragmentBuildersModule_ContributeWalletBillFormedFragment() {}

   @Subcomponent
   public interface WalletBillFormedFragmentSubcomponent extends AndroidInjector<WalletBillFormedFragment> {
      /**
       * The factory binds the supplied fragment into each new subcomponent.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletBillFormedFragment> {
      }
   }
}
