/*
 * Declares a subcomponent that injects FastFiltersFragment and lists it on this module, so a
 * parent component including the module can obtain its Factory.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here is what connects it to the parent graph.
 */
@Module(subcomponents = EditStoreFragmentBuildersModule_ContributeFastFiltersFragment.FastFiltersFragmentSubcomponent.class)
public abstract class EditStoreFragmentBuildersModule_ContributeFastFiltersFragment {
    /**
     * Private so no instance is ever made.
     */
    private EditStoreFragmentBuildersModule_ContributeFastFiltersFragment() {}

    /**
     * Связка зависимостей для фильтров
     * */

    @Subcomponent
    public interface FastFiltersFragmentSubcomponent extends AndroidInjector<FastFiltersFragment> {
        /**
         * create takes the fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FastFiltersFragment> {
        }
    }
}
