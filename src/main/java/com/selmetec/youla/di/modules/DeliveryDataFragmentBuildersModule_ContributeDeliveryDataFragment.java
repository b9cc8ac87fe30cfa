/*
 * Declares a subcomponent for injecting DeliveryDataFragment and attaches it to this module. The
 * nested Factory creates an injector from a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.DeliveryDataFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link DeliveryDataFragment}
 */
@dagger.Module(subcomponents = DeliveryDataFragmentBuildersModule_ContributeDeliveryDataFragment.DeliveryDataFragmentSubcomponent.class)
public abstract class DeliveryDataFragmentBuildersModule_ContributeDeliveryDataFragment {
   /**
    * The private constructor means the module is never instantiated.
    */
   private DeliveryDataFragmentBuildersModule_ContributeDeliveryDataFragment() {
   }

   /**
    * The subcomponent has no modules of its own and sees the parent component's bindings.
    */
   @Subcomponent
   public interface DeliveryDataFragmentSubcomponent extends AndroidInjector<DeliveryDataFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DeliveryDataFragment> {
      }
   }
}
