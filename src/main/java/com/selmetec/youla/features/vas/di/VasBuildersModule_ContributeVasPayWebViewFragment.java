/*
 * Adds VasPayWebViewFragment to the class-keyed injector map. It is backed by a subcomponent
 * without modules that injects the fragment using the parent component's bindings.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasPayWebViewFragment.VasPayWebViewFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasPayWebViewFragment {
    private VasBuildersModule_ContributeVasPayWebViewFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasPayWebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPayWebViewFragmentSubcomponent.Factory builder);

    /**
     * Its parent is whichever component installs this module, set through the subcomponents
     * attribute above.
     */
    @Subcomponent
    public interface VasPayWebViewFragmentSubcomponent extends AndroidInjector<VasPayWebViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPayWebViewFragment> {
        }
    }
}
