package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        InternalChooseCategoryScreenModule_ContributeChooseCategoryFragment$youla.ChooseCategoryFragmentSubcomponent.class
})
public abstract class InternalChooseCategoryScreenModule_ContributeChooseCategoryFragment$youla {
    private InternalChooseCategoryScreenModule_ContributeChooseCategoryFragment$youla() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseCategoryFragmentSubcomponent.Factory builder);

    // The subcomponent installs no modules, so ChooseCategoryFragment can only be injected with
    // bindings its parent component already provides.
    @Subcomponent
    public interface ChooseCategoryFragmentSubcomponent extends AndroidInjector<ChooseCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseCategoryFragment> {}
    }
}
