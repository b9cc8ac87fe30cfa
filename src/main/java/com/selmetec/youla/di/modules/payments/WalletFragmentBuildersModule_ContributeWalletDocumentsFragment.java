/*
 * Declares the subcomponent that injects WalletDocumentsFragment and registers it on a module, so
 * a parent component can build it on demand.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletDocumentsFragment.WalletDocumentsFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletDocumentsFragment {
   private WalletFragmentBuildersModule_ContributeWalletDocumentsFragment() {}

   @Subcomponent
   public interface WalletDocumentsFragmentSubcomponent extends AndroidInjector<WalletDocumentsFragment> {
      /**
       * create binds the given fragment instance.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletDocumentsFragment> {
      }
   }
}
