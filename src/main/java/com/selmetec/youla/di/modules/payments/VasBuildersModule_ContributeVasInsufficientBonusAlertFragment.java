/*
 * Pairs a Dagger module with a subcomponent that injects VasInsufficientBonusAlertFragment;
 * including the module in a component makes the subcomponent available as that component's child.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasInsufficientBonusAlertFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasInsufficientBonusAlertFragment.VasInsufficientBonusAlertFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasInsufficientBonusAlertFragment {
   /**
    * The private constructor keeps the abstract module from being instantiated or subclassed
    * outside this class; Dagger reads only its annotation.
    */
   private VasBuildersModule_ContributeVasInsufficientBonusAlertFragment() {}

   @Subcomponent
   public interface VasInsufficientBonusAlertFragmentSubcomponent extends AndroidInjector<VasInsufficientBonusAlertFragment> {
      /**
       * The factory's create binds the given fragment into the new subcomponent before injection
       * runs.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasInsufficientBonusAlertFragment> {
      }
   }
}
