/*
 * Declares a subcomponent for injecting SearchAddressFragment and attaches it to the module. Its
 * nested Factory builds an injector for each fragment instance passed to it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.SearchAddressFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SearchAddressFragment}
 */
@dagger.Module(subcomponents = DeliveryDataFragmentBuildersModule_ContributeSearchAddressFragment.SearchAddressFragmentSubcomponent.class)
public abstract class DeliveryDataFragmentBuildersModule_ContributeSearchAddressFragment {
   /**
    * The private constructor stops instantiation; only the declarations matter.
    */
   private DeliveryDataFragmentBuildersModule_ContributeSearchAddressFragment() {
   }

   /**
    * No modules are listed, so the dependencies come from the enclosing component.
    */
   @Subcomponent
   public interface SearchAddressFragmentSubcomponent extends AndroidInjector<SearchAddressFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SearchAddressFragment> {
      }
   }
}
