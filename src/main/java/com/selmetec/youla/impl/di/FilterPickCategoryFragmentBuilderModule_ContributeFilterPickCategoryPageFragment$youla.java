/*
 * Registers FilterPickCategoryPageFragment with dagger.android under its own class key.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent becomes a child of the component installing this module, the same parent the
 * sibling pick-category fragment uses.
 */
@dagger.Module(subcomponents = FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment$youla.FilterPickCategoryPageFragmentSubcomponent.class)
public abstract class FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment$youla {
    /**
     * The class is never instantiated; only its annotations and abstract binding matter.
     */
    private FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment$youla() { }

    /**
     * Lookup is by exact class, so the page fragment needs this entry even though the
     * pick-category fragment is registered separately.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FilterPickCategoryPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterPickCategoryPageFragmentSubcomponent.Factory builder);

    /**
     * The page fragment gets its own injector, separate from FilterPickCategoryFragment. It still
     * resolves everything from the same activity-level parent.
     */
    @Subcomponent
    public interface FilterPickCategoryPageFragmentSubcomponent extends AndroidInjector<FilterPickCategoryPageFragment> {
        /**
         * Every create call yields a new subcomponent holding that page fragment instance, so no
         * state is shared between pages through it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterPickCategoryPageFragment> {}
    }
}
