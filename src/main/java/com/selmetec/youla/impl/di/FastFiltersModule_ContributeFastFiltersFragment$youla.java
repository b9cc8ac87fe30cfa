/*
 * Registers a dagger-android injector for FastFiltersFragment. The bound factory goes into the
 * injector map under the fragment's class key. Each injection of that fragment then builds a
 * FastFiltersFragmentSubcomponent, which also installs FilterCategorySuggestsBottomSheetModule.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FastFiltersModule_ContributeFastFiltersFragment$youla.FastFiltersFragmentSubcomponent.class)
public abstract class FastFiltersModule_ContributeFastFiltersFragment$youla {
    private FastFiltersModule_ContributeFastFiltersFragment$youla() { }

    /**
     * The fragment class is the map key. Another binding with the same key in the same component
     * would be a duplicate-key error.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FastFiltersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FastFiltersFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = FilterCategorySuggestsBottomSheetModule.class)
    public interface FastFiltersFragmentSubcomponent extends AndroidInjector<FastFiltersFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FastFiltersFragment> {}
    }
}
