/*
 * Provides, through this module's subcomponents entry, an injector subcomponent for
 * WalletInputFragment that reads its dependencies from the parent component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletInputFragment.WalletInputFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletInputFragment {
   /**
    * Private so the abstract holder module is never instantiated.
    */
   private WalletFragmentBuildersModule_ContributeWalletInputFragment() {}

   @Subcomponent
   public interface WalletInputFragmentSubcomponent extends AndroidInjector<WalletInputFragment> {
      /**
       * The factory's create binds the fragment and yields its injector.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletInputFragment> {
      }
   }
}
