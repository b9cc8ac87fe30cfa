package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.category.CategoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the injector for CategoryFragment. Having no modules, it only sees bindings from the
 * enclosing component.
 */
@dagger.Module(subcomponents = CategoryFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class CategoryFragmentBuildersModule_ContributeCategoryFragment {

    private CategoryFragmentBuildersModule_ContributeCategoryFragment() {
    }

    @Subcomponent
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryFragment> {
        }
    }

}
