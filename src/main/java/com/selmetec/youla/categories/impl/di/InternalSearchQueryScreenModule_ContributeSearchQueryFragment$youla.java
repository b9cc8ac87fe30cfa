/*
 * Registers SearchQueryFragment with dagger-android. The abstract module binds the fragment's
 * subcomponent factory into the map of injector factories keyed by class. Injecting a
 * SearchQueryFragment instance therefore builds a SearchQueryFragmentSubcomponent, which fills the
 * fragment's fields.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        InternalSearchQueryScreenModule_ContributeSearchQueryFragment$youla.SearchQueryFragmentSubcomponent.class
})
public abstract class InternalSearchQueryScreenModule_ContributeSearchQueryFragment$youla {
    private InternalSearchQueryScreenModule_ContributeSearchQueryFragment$youla() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SearchQueryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchQueryFragmentSubcomponent.Factory builder);

    // The subcomponent has no modules and no scope, so the fragment sees only what the parent
    // component binds.
    @Subcomponent(modules = {})
    public interface SearchQueryFragmentSubcomponent extends AndroidInjector<SearchQueryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchQueryFragment> {}

    }
}
