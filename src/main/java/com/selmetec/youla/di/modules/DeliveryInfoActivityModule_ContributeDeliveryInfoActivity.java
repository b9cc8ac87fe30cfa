/*
 * Declares a subcomponent that injects DeliveryInfoActivity and lists it on the module. The nested
 * Factory creates an injector from the activity instance it receives.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.DeliveryInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link DeliveryInfoActivity}
 */
@dagger.Module(subcomponents = DeliveryInfoActivityModule_ContributeDeliveryInfoActivity.DeliveryInfoActivitySubcomponent.class)
public abstract class DeliveryInfoActivityModule_ContributeDeliveryInfoActivity {
   /**
    * The private constructor means the class is never instantiated.
    */
   private DeliveryInfoActivityModule_ContributeDeliveryInfoActivity() {
   }

   /**
    * The subcomponent adds no modules and resolves the activity's dependencies from its parent.
    */
   @Subcomponent
   public interface DeliveryInfoActivitySubcomponent extends AndroidInjector<DeliveryInfoActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<DeliveryInfoActivity> {
      }
   }
}
