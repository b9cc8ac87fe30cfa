/*
 * Declares a subcomponent that injects VasPopupWaitingDialogFragment and enters its Factory into
 * the class-keyed map of injector factories. A dispatching injector looks the entry up by the
 * dialog's class, calls create with the instance and injects it; the subcomponent adds no modules,
 * so bindings come from the parent component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupWaitingDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets the parent provide its Factory, which the binding below needs.
 */
@Module(
        subcomponents = PaymentsServiceBuildersModule_ContributeVasPopupWaitingDialogFragment.VasPopupWaitingDialogFragmentSubcomponent.class
)
public abstract class PaymentsServiceBuildersModule_ContributeVasPopupWaitingDialogFragment {
    /**
     * Private; Dagger never instantiates the holder.
     */
    private PaymentsServiceBuildersModule_ContributeVasPopupWaitingDialogFragment() {}

    /**
     * No body needed: Dagger stores the given Factory under the VasPopupWaitingDialogFragment key;
     * a lookup succeeds only for that exact class, and a second entry with the same key in one
     * component stops the build.
     */
    @Binds
    @IntoMap
    @ClassKey(VasPopupWaitingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VasPopupWaitingDialogFragmentSubcomponent.Factory builder);

    /**
     * Связка зависимостей для VasPopupWaitingDialogFragment
     */
    @Subcomponent
    public interface VasPopupWaitingDialogFragmentSubcomponent extends AndroidInjector<VasPopupWaitingDialogFragment> {
        /**
         * create takes the dialog fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPopupWaitingDialogFragment> {
        }
    }
}
