package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        InternalCategoryScreenModule_ContributeCategoryActivity$impl_release.CategoryActivitySubcomponent.class
})
public abstract class InternalCategoryScreenModule_ContributeCategoryActivity$impl_release {
    private InternalCategoryScreenModule_ContributeCategoryActivity$impl_release() {}
    // Installing CategoryFragmentBuildersModule puts its bindings inside the CategoryActivity
    // subcomponent, where objects injected through this activity can reach them.
    @Subcomponent(modules = CategoryFragmentBuildersModule.class)
    public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryActivity> {}
    }
}
