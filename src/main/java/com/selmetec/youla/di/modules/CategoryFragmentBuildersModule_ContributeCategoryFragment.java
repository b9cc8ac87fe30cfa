/*
 * Lets CategoryFragment be injected through Dagger Android. A module-free subcomponent is declared
 * for it, and its Factory is bound into the injector-factory map under CategoryFragment's class.
 * This module is included by CategoryActivity's subcomponent, so the fragment's bindings resolve
 * through that activity's graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.category.CategoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CategoryFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class CategoryFragmentBuildersModule_ContributeCategoryFragment {

    private CategoryFragmentBuildersModule_ContributeCategoryFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryFragment> {
        }
    }

}
