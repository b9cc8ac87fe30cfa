/*
 * Declares a subcomponent for injecting SubscriptionsGroupFragment and lists it on the module. The
 * nested Factory creates an injector for each fragment instance given to it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.catalog.SubscriptionsGroupFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SubscriptionsGroupFragment}
 */
@dagger.Module(subcomponents = FavoriteFragmentBuildersModule_ContributeSubscriptionsGroupFragment.SubscriptionsGroupFragmentSubcomponent.class)
public abstract class FavoriteFragmentBuildersModule_ContributeSubscriptionsGroupFragment {
   /**
    * The private constructor means the class is never instantiated.
    */
   private FavoriteFragmentBuildersModule_ContributeSubscriptionsGroupFragment() {
   }

   /**
    * No modules are listed, so the fragment is injected from bindings the parent component already
    * provides.
    */
   @Subcomponent
   public interface SubscriptionsGroupFragmentSubcomponent extends AndroidInjector<SubscriptionsGroupFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SubscriptionsGroupFragment> {
      }
   }
}
