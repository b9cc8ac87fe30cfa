/*
 * Declares a subcomponent that injects WalletWebViewFragment and exposes it to a parent component
 * through this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletWebViewFragment.WalletWebViewFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletWebViewFragment {
   private WalletFragmentBuildersModule_ContributeWalletWebViewFragment() {}

   @Subcomponent
   public interface WalletWebViewFragmentSubcomponent extends AndroidInjector<WalletWebViewFragment> {
      /**
       * create binds the given fragment instance before the injector fills its fields.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletWebViewFragment> {
      }
   }
}
