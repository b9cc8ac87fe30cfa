/*
 * Lets dagger-android inject VasInsufficientBonusAlertFragment. A lookup by the fragment's class
 * returns this factory, which creates a subcomponent without modules and injects the fragment from
 * it.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.presentation.fragments.VasInsufficientBonusAlertFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasInsufficientBonusAlertFragment.VasInsufficientBonusAlertFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasInsufficientBonusAlertFragment {
    private VasBuildersModule_ContributeVasInsufficientBonusAlertFragment() {
    }

    /**
     * Without this entry the map lacks the fragment's class, so dagger-android's injection of it
     * fails at run time rather than at build.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasInsufficientBonusAlertFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasInsufficientBonusAlertFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasInsufficientBonusAlertFragmentSubcomponent extends AndroidInjector<VasInsufficientBonusAlertFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasInsufficientBonusAlertFragment> {
        }
    }
}
