/*
 * Lists a subcomponent for StoreEditProductSearchFragment on this module, so the component
 * installing the module can obtain its Factory. Unlike the store edit fragment modules with no
 * modules of their own, this subcomponent includes StoreEditSearchProductsModule, so its bindings
 * exist only inside each fragment's subgraph and are not visible to the parent.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link StoreEditProductSearchFragment StoreEditProductSearchFragment} injector factory
 * */

@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditProductSearchFragment.StoreEditProductSearchFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditProductSearchFragment {

    /**
     * Private; Dagger reads the annotations and never creates an instance.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditProductSearchFragment() {}

    /**
     * StoreEditProductSearch fragment.
     * */

    @Subcomponent(modules = StoreEditSearchProductsModule.class)
    public interface StoreEditProductSearchFragmentSubcomponent extends AndroidInjector<StoreEditProductSearchFragment> {
        /**
         * create takes the fragment and returns an injector built over the parent graph plus
         * StoreEditSearchProductsModule.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditProductSearchFragment> {
        }
    }
}
