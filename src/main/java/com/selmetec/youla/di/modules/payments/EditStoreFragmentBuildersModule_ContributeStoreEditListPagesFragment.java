/*
 * Lists a subcomponent that injects StoreEditListPagesFragment on this module, making its Factory
 * obtainable in any component that installs the module. With no modules or scope of its own, the
 * subcomponent resolves all of the fragment's dependencies from the enclosing graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment StoreEditListPagesFragment} injector factory
 * */

@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditListPagesFragment.StoreEditListPagesFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditListPagesFragment {
    /**
     * Private; Dagger uses this holder through its annotations alone.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditListPagesFragment() {}

    /**
     * StoreEditListPages fragment.
     * */

    @Subcomponent
    public interface StoreEditListPagesFragmentSubcomponent extends AndroidInjector<StoreEditListPagesFragment> {
        /**
         * create takes the fragment instance and returns an injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditListPagesFragment> {
        }
    }
}
