/*
 * Registers a subcomponent that member-injects EDIApplyFormFragment, attached to a parent
 * component through this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletFragmentBuildersModule_ContributeEDIApplyFormFragment.EDIApplyFormFragmentSubcomponent.class)
public abstract class WalletFragmentBuildersModule_ContributeEDIApplyFormFragment {
   private WalletFragmentBuildersModule_ContributeEDIApplyFormFragment() {}

   @Subcomponent
   public interface EDIApplyFormFragmentSubcomponent extends AndroidInjector<EDIApplyFormFragment> {
      /**
       * create binds the given fragment instance for injection.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<EDIApplyFormFragment> {
      }
   }
}
