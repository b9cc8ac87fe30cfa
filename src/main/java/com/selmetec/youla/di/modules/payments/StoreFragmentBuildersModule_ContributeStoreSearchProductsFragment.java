/*
 * Provides a child subcomponent for injecting StoreSearchProductsFragment; listing it under
 * subcomponents lets the installing component create it and share its own bindings with it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeStoreSearchProductsFragment.StoreSearchProductsFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeStoreSearchProductsFragment {

    private StoreFragmentBuildersModule_ContributeStoreSearchProductsFragment() {
    }

    @Subcomponent()
    public interface StoreSearchProductsFragmentSubcomponent extends AndroidInjector<StoreSearchProductsFragment> {

        /**
         * The parent component builds the injector through this factory, passing in the fragment
         * to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreSearchProductsFragment> {
        }
    }
}
