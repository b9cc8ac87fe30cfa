/*
 * Lists a subcomponent for StoreEditModerationErrorsFragment on this module, so a component
 * installing the module can obtain its Factory and inject the fragment. The subcomponent declares
 * no modules and no scope, so each dependency comes from the parent, and unscoped objects are
 * created per injection.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link StoreEditModerationErrorsFragment StoreEditModerationErrorsFragment} injector factory
 * */

@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeStoreEditModerationErrorsFragment.StoreEditModerationErrorsFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeStoreEditModerationErrorsFragment {
    /**
     * Private so the holder is never instantiated; it only carries Dagger metadata.
     */
    private EditStoreFragmentBuildersModule_ContributeStoreEditModerationErrorsFragment() {}

    /**
     * StoreEdit ModerationErrors fragment
     * */

    @Subcomponent
    public interface StoreEditModerationErrorsFragmentSubcomponent extends AndroidInjector<StoreEditModerationErrorsFragment> {
        /**
         * Dagger implements this; create takes the fragment and returns an injector tied to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreEditModerationErrorsFragment> {
        }
    }
}
