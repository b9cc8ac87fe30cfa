package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        InternalChooseCategoryScreenModule_ContributeCategoryFragment$youla.CategoryFragmentSubcomponent.class
})
public abstract class InternalChooseCategoryScreenModule_ContributeCategoryFragment$youla {
    private InternalChooseCategoryScreenModule_ContributeCategoryFragment$youla() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFragmentSubcomponent.Factory builder);

    // This CategoryFragment subcomponent is separate from the one in
    // CategoryFragmentBuildersModule; each module that installs one gets its own factory.
    @Subcomponent
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
    }
}
