/*
 * Declares a subcomponent that injects VasPopupSuccessDialogFragment and puts its Factory into the
 * class-keyed map of injector factories. A dispatching injector finds that entry by the dialog's
 * class, passes the instance to create and injects it; with no modules on the subcomponent, every
 * dependency comes from the parent component.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent lets the installing component provide its Factory, which the map
 * binding below consumes.
 */
@Module(
        subcomponents = PaymentsServiceBuildersModule_ContributeVasPopupSuccessDialogFragment.VasPopupSuccessDialogFragmentSubcomponent.class
)
public abstract class PaymentsServiceBuildersModule_ContributeVasPopupSuccessDialogFragment {
    /**
     * Private; no instance is ever created.
     */
    private PaymentsServiceBuildersModule_ContributeVasPopupSuccessDialogFragment() {}

    /**
     * Dagger uses the given Factory directly as the map value for the
     * VasPopupSuccessDialogFragment key; only that exact class matches, and a duplicate key in one
     * component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(VasPopupSuccessDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VasPopupSuccessDialogFragmentSubcomponent.Factory builder);

    /**
     * Связка зависимостей для VasPopupSuccessDialogFragment
     */
    @Subcomponent
    public interface VasPopupSuccessDialogFragmentSubcomponent extends AndroidInjector<VasPopupSuccessDialogFragment> {
        /**
         * create takes the dialog fragment and returns an injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPopupSuccessDialogFragment> {
        }
    }
}
