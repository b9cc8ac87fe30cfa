/*
 * Supplies the injector for VasChangePhoneDialogFragment. Its class keys a map entry holding a
 * subcomponent factory, and a fresh subcomponent from that factory injects each fragment instance.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasChangePhoneDialogFragment.VasChangePhoneDialogFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasChangePhoneDialogFragment {
    private VasBuildersModule_ContributeVasChangePhoneDialogFragment() {
    }

    /**
     * The wildcard value type lets factories for different classes share one map. The key, not the
     * type, tells them apart.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasChangePhoneDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasChangePhoneDialogFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasChangePhoneDialogFragmentSubcomponent extends AndroidInjector<VasChangePhoneDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasChangePhoneDialogFragment> {
        }
    }
}
