/*
 * Registers SearchTabCategoryFragment with dagger-android. The abstract module binds the
 * fragment's subcomponent factory into the class-keyed map of injector factories. Injecting a
 * SearchTabCategoryFragment instance therefore creates a SearchTabCategoryFragmentSubcomponent,
 * which fills its fields.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        InternalSearchTabCategoryModule_ContributeSearchTabCategoryFragment$youla.SearchTabCategoryFragmentSubcomponent.class
})
public abstract class InternalSearchTabCategoryModule_ContributeSearchTabCategoryFragment$youla {
    // The constructor is private because Dagger only reads the abstract declarations and nothing
    // creates this class.
    private InternalSearchTabCategoryModule_ContributeSearchTabCategoryFragment$youla() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SearchTabCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchTabCategoryFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {})
    public interface SearchTabCategoryFragmentSubcomponent extends AndroidInjector<SearchTabCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchTabCategoryFragment> {}

    }
}
