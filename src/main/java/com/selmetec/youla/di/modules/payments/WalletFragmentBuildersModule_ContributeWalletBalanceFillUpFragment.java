/*
 * Declares a module-registered subcomponent whose injector fills the dependencies of a
 * WalletBalanceFillUpFragment from the enclosing component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletBalanceFillUpFragment.WalletBalanceFillUpFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletBalanceFillUpFragment {
   /**
    * Blocks instantiation; the module carries only its subcomponents attribute.
    */
   private WalletFragmentBuildersModule_ContributeWalletBalanceFillUpFragment() {}

   @Subcomponent
   public interface WalletBalanceFillUpFragmentSubcomponent extends AndroidInjector<WalletBalanceFillUpFragment> {
      /**
       * Calling create with the fragment binds that instance and returns an injector that serves
       * it alone.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletBalanceFillUpFragment> {
      }
   }
}
