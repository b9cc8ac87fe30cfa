/*
 * Lets dagger.android build an injector for AddLocationFragment. The module declares the
 * fragment's subcomponent, and the component that installs it creates that subcomponent's Factory,
 * which the @Binds method stores under AddLocationFragment.class.
 */
package com.selmetec.youla.choose_location.di;

import com.selmetec.youla.choose_location.presentation.add_location.AddLocationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {ChooseLocationFragmentBuildersModule_ContributeAddLocationFragment$youla.AddLocationFragmentSubcomponent.class})
public abstract class ChooseLocationFragmentBuildersModule_ContributeAddLocationFragment$youla {

    // The subcomponent has no scope and no modules, so injection uses only the parent's bindings.
    @Subcomponent
    public interface AddLocationFragmentSubcomponent extends AndroidInjector<AddLocationFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AddLocationFragment> {
        }
    }

    private ChooseLocationFragmentBuildersModule_ContributeAddLocationFragment$youla() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AddLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddLocationFragmentSubcomponent.Factory builder);

}
