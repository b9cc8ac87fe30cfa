/*
 * Declares the subcomponent that injects StoreShowCaseFragment and attaches it as a child of any
 * component installing this module, so the fragment draws on the parent's bindings.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeStoreProductListFragment.StoreShowCaseFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeStoreProductListFragment {

    private StoreFragmentBuildersModule_ContributeStoreProductListFragment() {
    }

    @Subcomponent()
    public interface StoreShowCaseFragmentSubcomponent extends AndroidInjector<StoreShowCaseFragment> {

        /**
         * Takes the StoreShowCaseFragment instance and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreShowCaseFragment> {
        }
    }
}
