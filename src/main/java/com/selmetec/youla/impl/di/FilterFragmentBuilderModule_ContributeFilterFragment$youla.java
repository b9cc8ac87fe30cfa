/*
 * Makes FilterFragment injectable by dagger.android through a subcomponent keyed by its class.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent is a child of the component that installs this module.
 */
@dagger.Module(subcomponents = FilterFragmentBuilderModule_ContributeFilterFragment$youla.FilterFragmentSubcomponent.class)
public abstract class FilterFragmentBuilderModule_ContributeFilterFragment$youla {
    private FilterFragmentBuilderModule_ContributeFilterFragment$youla() { }

    /**
     * Keyed by FilterFragment.class, so the injected fragment must be exactly that class for the
     * lookup to succeed.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so FilterFragment receives only bindings inherited from the
     * FilterActivity subcomponent, FilterActivityModule included.
     */
    @Subcomponent
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
        /**
         * Each inject call goes through create, so every FilterFragment injection builds a fresh
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {}
    }
}
