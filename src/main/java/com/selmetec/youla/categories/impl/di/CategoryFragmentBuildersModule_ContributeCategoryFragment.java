/*
 * Registers a Dagger Android injector for CategoryFragment. The module declares a subcomponent and
 * binds that subcomponent's factory into a multibound map keyed by the fragment's class. A
 * dispatching injector can then find the factory by class and inject a CategoryFragment instance.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        CategoryFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class
})
public abstract class CategoryFragmentBuildersModule_ContributeCategoryFragment {
    private CategoryFragmentBuildersModule_ContributeCategoryFragment() {}

    // The ClassKey must match the subcomponent's type argument, or the dispatching injector would
    // hand this factory to the wrong fragment type.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
    }
}
