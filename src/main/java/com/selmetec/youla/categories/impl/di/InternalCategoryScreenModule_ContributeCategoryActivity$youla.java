package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        InternalCategoryScreenModule_ContributeCategoryActivity$youla.CategoryActivitySubcomponent.class
})
public abstract class InternalCategoryScreenModule_ContributeCategoryActivity$youla {
    private InternalCategoryScreenModule_ContributeCategoryActivity$youla() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CategoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryActivitySubcomponent.Factory builder);

    // Installing CategoryFragmentBuildersModule puts its bindings inside the CategoryActivity
    // subcomponent, where objects injected through this activity can reach them.
    @Subcomponent(modules = CategoryFragmentBuildersModule.class)
    public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryActivity> {}
    }
}
