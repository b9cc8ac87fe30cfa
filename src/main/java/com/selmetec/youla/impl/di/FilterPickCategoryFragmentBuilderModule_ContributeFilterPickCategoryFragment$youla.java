/*
 * Registers FilterPickCategoryFragment with dagger.android by mapping its class to a subcomponent
 * factory.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here places it under the component that installs this module.
 */
@dagger.Module(subcomponents = FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment$youla.FilterPickCategoryFragmentSubcomponent.class)
public abstract class FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment$youla {
    /**
     * Only declarations live here; the private constructor keeps the class from being
     * instantiated.
     */
    private FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment$youla() { }

    /**
     * Dagger puts this factory into the class-keyed injector map, and a duplicate
     * FilterPickCategoryFragment key would fail at compile time.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FilterPickCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterPickCategoryFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so FilterPickCategoryFragment relies entirely on bindings from the
     * FilterPickCategoryActivity subcomponent above it.
     */
    @Subcomponent
    public interface FilterPickCategoryFragmentSubcomponent extends AndroidInjector<FilterPickCategoryFragment> {
        /**
         * create takes the fragment and builds a new subcomponent for each injection, with the
         * fragment bound inside it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterPickCategoryFragment> {}
    }
}
