/*
 * Maps VasConfirmPayAlertFragment's class to the factory of a subcomponent without modules.
 * dagger-android injects the fragment through it, using bindings from the enclosing component.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.presentation.fragments.VasConfirmPayAlertFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasConfirmPayAlertFragment.VasConfirmPayAlertFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasConfirmPayAlertFragment {
    private VasBuildersModule_ContributeVasConfirmPayAlertFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasConfirmPayAlertFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasConfirmPayAlertFragmentSubcomponent.Factory builder);

    /**
     * Extends AndroidInjector, so its inject method fills the fragment's injected fields and
     * methods.
     */
    @Subcomponent
    public interface VasConfirmPayAlertFragmentSubcomponent extends AndroidInjector<VasConfirmPayAlertFragment> {
        /**
         * Marks this as the factory Dagger uses to create the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasConfirmPayAlertFragment> {
        }
    }
}
