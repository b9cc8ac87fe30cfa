/*
 * Attaches an injection subcomponent for StoreSearchQueryFragment to the component that installs
 * this module, giving the fragment access to the parent's bindings.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeStoreSearchQueryFragment.StoreSearchQueryFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeStoreSearchQueryFragment {

    private StoreFragmentBuildersModule_ContributeStoreSearchQueryFragment() {
    }

    @Subcomponent()
    public interface StoreSearchQueryFragmentSubcomponent extends AndroidInjector<StoreSearchQueryFragment> {

        /**
         * This factory is called with the fragment instance to produce its AndroidInjector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreSearchQueryFragment> {
        }
    }
}
