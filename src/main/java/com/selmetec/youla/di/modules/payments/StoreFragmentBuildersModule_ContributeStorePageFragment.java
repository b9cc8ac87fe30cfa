/*
 * Makes StorePageFragment injectable through its own subcomponent, which this module attaches as a
 * child of the installing component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = StoreFragmentBuildersModule_ContributeStorePageFragment.StorePageFragmentSubcomponent.class)
public abstract class StoreFragmentBuildersModule_ContributeStorePageFragment {

    private StoreFragmentBuildersModule_ContributeStorePageFragment() {
    }

    @Subcomponent()
    public interface StorePageFragmentSubcomponent extends AndroidInjector<StorePageFragment> {

        /**
         * Creating the subcomponent needs the fragment instance itself, which is passed to the
         * create method of AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StorePageFragment> {}
    }
}
