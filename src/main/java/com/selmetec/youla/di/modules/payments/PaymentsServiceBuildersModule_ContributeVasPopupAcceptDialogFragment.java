/*
 * Declares a subcomponent that injects VasPopupAcceptDialogFragment and adds its Factory to the
 * class-keyed map of injector factories. When the dialog is injected, a dispatching injector looks
 * up the dialog's class, calls create with the instance and injects it using bindings from the
 * parent component, since the subcomponent lists no modules.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupAcceptDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets the parent component provide its Factory, which the map
 * binding relies on.
 */
@Module(
        subcomponents = PaymentsServiceBuildersModule_ContributeVasPopupAcceptDialogFragment.VasPopupAcceptDialogFragmentSubcomponent.class
)
public abstract class PaymentsServiceBuildersModule_ContributeVasPopupAcceptDialogFragment {
    /**
     * Private; the class only holds Dagger declarations.
     */
    private PaymentsServiceBuildersModule_ContributeVasPopupAcceptDialogFragment() {}

    /**
     * Abstract binding: Dagger places the given Factory itself under the
     * VasPopupAcceptDialogFragment key; lookups match the exact runtime class only, and two
     * entries with this key in one component stop the build.
     */
    @Binds
    @IntoMap
    @ClassKey(VasPopupAcceptDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VasPopupAcceptDialogFragmentSubcomponent.Factory builder);

    /**
     * Связка зависимостей для VasPopupAcceptDialogFragment
     */
    @Subcomponent
    public interface VasPopupAcceptDialogFragmentSubcomponent extends AndroidInjector<VasPopupAcceptDialogFragment> {
        /**
         * create takes the dialog fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VasPopupAcceptDialogFragment> {
        }
    }
}
