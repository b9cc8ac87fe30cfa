package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FilterFragmentBuilderModule_ContributeFilterFragment$impl_release.FilterFragmentSubcomponent.class)
public abstract class FilterFragmentBuilderModule_ContributeFilterFragment$impl_release {
    private FilterFragmentBuilderModule_ContributeFilterFragment$impl_release() { }

    /**
     * No modules are listed, so FilterFragment receives only bindings inherited from the
     * FilterActivity subcomponent, FilterActivityModule included.
     */
    @Subcomponent
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {}
    }
}
