/*
 * Connects AdditionCheckFragment to Android injection by declaring a child subcomponent and
 * entering its factory, under the fragment's class, into the multibound injector map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Builder of fragment {@link AdditionCheckFragment}
 */
@Module(subcomponents = AdditionCheckBuilderModule_ContributeAdditionCheckFragment.AdditionCheckFragmentSubcomponent.class)
public abstract class AdditionCheckBuilderModule_ContributeAdditionCheckFragment {
    private AdditionCheckBuilderModule_ContributeAdditionCheckFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AdditionCheckFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdditionCheckFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface AdditionCheckFragmentSubcomponent extends AndroidInjector<AdditionCheckFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdditionCheckFragment> {
        }
    }
}
