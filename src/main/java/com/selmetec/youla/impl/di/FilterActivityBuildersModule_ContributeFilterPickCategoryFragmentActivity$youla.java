/*
 * Maps FilterPickCategoryActivity to its own subcomponent factory so dagger.android can inject it
 * and the fragments beneath it.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponent becomes a child of the component that installs this module and inherits that
 * component's bindings.
 */
@dagger.Module(subcomponents = FilterActivityBuildersModule_ContributeFilterPickCategoryFragmentActivity$youla.FilterPickCategoryActivitySubcomponent.class)
public abstract class FilterActivityBuildersModule_ContributeFilterPickCategoryFragmentActivity$youla {
    /**
     * Only abstract bindings are declared, so the class is never instantiated.
     */
    private FilterActivityBuildersModule_ContributeFilterPickCategoryFragmentActivity$youla() { }

    /**
     * AndroidInjection finds the concrete factory through this class-keyed map entry; a second
     * entry with the same key fails at compile time.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FilterPickCategoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterPickCategoryActivitySubcomponent.Factory builder);

    /**
     * FilterPickCategoryFragmentBuilderModule contributes the pick-category fragment and page
     * fragment. Both are children of this activity subcomponent, so they inherit whatever its
     * parent binds.
     */
    @Subcomponent(modules = {
            FilterPickCategoryFragmentBuilderModule.class})
    public interface FilterPickCategoryActivitySubcomponent extends AndroidInjector<FilterPickCategoryActivity> {
        // create receives the activity and binds it inside the subcomponent, so child fragment
        // subcomponents can also depend on FilterPickCategoryActivity.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterPickCategoryActivity> {}
    }
}
