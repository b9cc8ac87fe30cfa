/*
 * Declares a subcomponent for injecting ProductListFragment and lists it on the module. The nested
 * Factory builds an injector from the fragment instance passed to it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.main.mauntable.ProductListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link ProductListFragment}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeCarouselListFragment.ProductListFragmentSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeCarouselListFragment {
   /**
    * The private constructor means the module is never instantiated.
    */
   private FeedFragmentsBuildersModule_ContributeCarouselListFragment() {
   }

   /**
    * The subcomponent adds no bindings; all dependencies come from the parent component.
    */
   @Subcomponent
   public interface ProductListFragmentSubcomponent extends AndroidInjector<ProductListFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ProductListFragment> {
      }
   }
}
