/*
 * Declares the injector subcomponent for VasPaymentListBottomSheetFragment and exposes it via a
 * module so that a parent component which includes the module can create it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VasBuildersModule_ContributeVasPaymentListBottomSheetFragment.VasPaymentListBottomSheetFragmentSubcomponent.class)
public abstract class VasBuildersModule_ContributeVasPaymentListBottomSheetFragment {
   private VasBuildersModule_ContributeVasPaymentListBottomSheetFragment() {}

   @Subcomponent
   public interface VasPaymentListBottomSheetFragmentSubcomponent extends AndroidInjector<VasPaymentListBottomSheetFragment> {
      /**
       * Calling create with a fragment binds that instance and returns an injector whose inject
       * call fills its fields.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<VasPaymentListBottomSheetFragment> {
      }
   }
}
