/*
 * Declares a Dagger subcomponent that member-injects a VasConfirmPayAlertFragment, and registers
 * it on a module so any component including the module can build it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasConfirmPayAlertFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasConfirmPayAlertFragment.VasConfirmPayAlertFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasConfirmPayAlertFragment {
   private VasBuildersModule_ContributeVasConfirmPayAlertFragment() {}

   @Subcomponent
   public interface VasConfirmPayAlertFragmentSubcomponent extends AndroidInjector<VasConfirmPayAlertFragment> {
      /**
       * create receives the fragment itself and binds it, so each injector built here serves
       * exactly that fragment instance.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasConfirmPayAlertFragment> {
      }
   }
}
