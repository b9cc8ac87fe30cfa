/*
 * Registers an injector for VasPaymentListBottomSheetFragment. The fragment's exact class keys a
 * map entry whose factory builds a subcomponent that injects the fragment; the subcomponent has no
 * modules of its own.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = VasBuildersModule_ContributeVasPaymentListBottomSheetFragment.VasPaymentListBottomSheetFragmentSubcomponent.class
)
public abstract class VasBuildersModule_ContributeVasPaymentListBottomSheetFragment {
    /**
     * Private so the module class is never instantiated.
     */
    private VasBuildersModule_ContributeVasPaymentListBottomSheetFragment() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VasPaymentListBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPaymentListBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VasPaymentListBottomSheetFragmentSubcomponent extends AndroidInjector<VasPaymentListBottomSheetFragment> {
        /**
         * Each create call yields a new subcomponent bound to one fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPaymentListBottomSheetFragment> {
        }
    }
}
