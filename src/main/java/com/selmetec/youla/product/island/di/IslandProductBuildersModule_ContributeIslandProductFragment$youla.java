/*
 * Lets dagger-android inject IslandProductFragment: the fragment's class key maps to the Factory
 * of a subcomponent with no modules and no scope, so it keeps no scoped objects of its own and
 * fills the fragment from the enclosing graph.
 */
package com.selmetec.youla.product.island.di;

import com.selmetec.youla.product.island.presentation.IslandProductFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {IslandProductBuildersModule_ContributeIslandProductFragment$youla.IslandProductFragmentSubcomponent.class})
public abstract class IslandProductBuildersModule_ContributeIslandProductFragment$youla {

    // The module cannot be instantiated; only its annotations are read.
    private IslandProductBuildersModule_ContributeIslandProductFragment$youla() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(IslandProductFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IslandProductFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface IslandProductFragmentSubcomponent extends AndroidInjector<IslandProductFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IslandProductFragment> {

        }
    }
}
