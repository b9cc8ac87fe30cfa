/*
 * Lists a subcomponent that injects StoreEditListBlocksFragment on this module, so the component
 * installing it can obtain its Factory. The subcomponent adds no modules or scope, so the fragment
 * draws every dependency from the parent graph, and unscoped bindings are built fresh for each
 * injection.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment StoreEditListBlocksFragment} injector factory
 * */

@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditListBlocksFragment.StoreEditListBlocksFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditListBlocksFragment {
    /**
     * Private constructor: the class is never instantiated, only read by Dagger.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditListBlocksFragment() {}

    /**
     * StoreEditListBlocks fragment.
     * */

    @Subcomponent
    public interface StoreEditListBlocksFragmentSubcomponent extends AndroidInjector<StoreEditListBlocksFragment> {
        /**
         * Dagger generates this; create takes the fragment and returns the injector that fills its
         * fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditListBlocksFragment> {
        }
    }
}
