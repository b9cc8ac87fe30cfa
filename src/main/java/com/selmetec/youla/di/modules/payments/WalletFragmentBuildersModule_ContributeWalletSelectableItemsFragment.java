/*
 * Registers the subcomponent that member-injects WalletSelectableItemsFragment, so a component
 * including this module can create an injector for it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.selectable_bottomsheet.fragment.WalletSelectableItemsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletSelectableItemsFragment.WalletSelectableItemsFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletSelectableItemsFragment {
   private WalletFragmentBuildersModule_ContributeWalletSelectableItemsFragment() {}

   @Subcomponent
   public interface WalletSelectableItemsFragmentSubcomponent extends AndroidInjector<WalletSelectableItemsFragment> {
      /**
       * create binds the fragment instance passed in, and the returned injector works on that
       * object.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletSelectableItemsFragment> {
      }
   }
}
