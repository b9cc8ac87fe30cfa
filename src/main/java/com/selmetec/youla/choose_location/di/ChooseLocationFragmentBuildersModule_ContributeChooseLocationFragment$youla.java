/*
 * Makes ChooseLocationFragment injectable through dagger.android. The @Binds method stores the
 * subcomponent's Factory in a map keyed by ChooseLocationFragment.class. At injection the
 * fragment's class is looked up there, and the Factory creates a subcomponent that injects the
 * fragment.
 */
package com.selmetec.youla.choose_location.di;

import com.selmetec.youla.choose_location.presentation.ChooseLocationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {ChooseLocationFragmentBuildersModule_ContributeChooseLocationFragment$youla.ChooseLocationFragmentSubcomponent.class})
public abstract class ChooseLocationFragmentBuildersModule_ContributeChooseLocationFragment$youla {

    @Subcomponent
    public interface ChooseLocationFragmentSubcomponent extends AndroidInjector<ChooseLocationFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ChooseLocationFragment> {
        }
    }

    // The module is never instantiated because it only declares bindings.
    private ChooseLocationFragmentBuildersModule_ContributeChooseLocationFragment$youla() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseLocationFragmentSubcomponent.Factory builder);

}
