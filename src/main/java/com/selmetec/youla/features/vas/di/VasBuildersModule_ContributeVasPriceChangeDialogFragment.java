/*
 * Maps VasPriceChangeDialogFragment's class to a factory for a subcomponent without modules. This
 * lets dagger-android inject the dialog with the parent component's bindings.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.presentation.fragments.VasPriceChangeDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasPriceChangeDialogFragment.VasPriceChangeDialogFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasPriceChangeDialogFragment {
    private VasBuildersModule_ContributeVasPriceChangeDialogFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasPriceChangeDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPriceChangeDialogFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasPriceChangeDialogFragmentSubcomponent extends AndroidInjector<VasPriceChangeDialogFragment> {
        /**
         * The factory's create takes the dialog instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPriceChangeDialogFragment> {
        }
    }
}
