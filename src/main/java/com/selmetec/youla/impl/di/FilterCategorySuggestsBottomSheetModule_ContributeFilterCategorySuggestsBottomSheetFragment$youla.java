/*
 * Makes FilterCategorySuggestsBottomSheetFragment injectable by class through its own subcomponent
 * factory.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent is a child of whichever component installs this module and sees that
 * component's bindings.
 */
@dagger.Module(subcomponents = FilterCategorySuggestsBottomSheetModule_ContributeFilterCategorySuggestsBottomSheetFragment$youla.FilterCategorySuggestsBottomSheetFragmentSubcomponent.class)
public abstract class FilterCategorySuggestsBottomSheetModule_ContributeFilterCategorySuggestsBottomSheetFragment$youla {
    /**
     * The private constructor means no instances; Dagger reads only the declarations.
     */
    private FilterCategorySuggestsBottomSheetModule_ContributeFilterCategorySuggestsBottomSheetFragment$youla() { }

    /**
     * The fragment's exact class is the map key, and the injector looks up this factory by the
     * runtime class of the fragment it is asked to inject.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FilterCategorySuggestsBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterCategorySuggestsBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * This is an empty subcomponent. The bottom sheet sees only what its parent provides, which is
     * the FastFiltersFragment graph where FilterCategorySuggestsBottomSheetModule is installed.
     */
    @Subcomponent
    public interface FilterCategorySuggestsBottomSheetFragmentSubcomponent extends AndroidInjector<FilterCategorySuggestsBottomSheetFragment> {
        /**
         * create binds the fragment instance into the subcomponent before its members are
         * injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterCategorySuggestsBottomSheetFragment> {}
    }
}
