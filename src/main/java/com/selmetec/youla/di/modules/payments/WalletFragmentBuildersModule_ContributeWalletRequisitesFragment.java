/*
 * Attaches an injector subcomponent for WalletRequisitesFragment to a parent Dagger component
 * through this module's subcomponents attribute.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletRequisitesFragment.WalletRequisitesFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletRequisitesFragment {
   private WalletFragmentBuildersModule_ContributeWalletRequisitesFragment() {}

   @Subcomponent
   public interface WalletRequisitesFragmentSubcomponent extends AndroidInjector<WalletRequisitesFragment> {
      /**
       * The factory binds the given fragment and returns the injector.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletRequisitesFragment> {
      }
   }
}
