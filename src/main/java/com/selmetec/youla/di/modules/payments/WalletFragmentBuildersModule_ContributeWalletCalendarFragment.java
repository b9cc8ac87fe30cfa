/*
 * Attaches a subcomponent that member-injects WalletCalendarFragment to whichever component
 * includes this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeWalletCalendarFragment.WalletCalendarFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeWalletCalendarFragment {
   private WalletFragmentBuildersModule_ContributeWalletCalendarFragment() {}

   @Subcomponent
   public interface WalletCalendarFragmentSubcomponent extends AndroidInjector<WalletCalendarFragment> {
      /**
       * create takes the fragment instance and binds it for the injector it returns.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletCalendarFragment> {
      }
   }
}
