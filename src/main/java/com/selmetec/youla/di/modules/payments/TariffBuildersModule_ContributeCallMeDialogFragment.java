/*
 * Attaches an injection subcomponent for CallMeDialogFragment as a child of the component that
 * installs this module, so the dialog receives its dependencies from the parent graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = TariffBuildersModule_ContributeCallMeDialogFragment.CallMeDialogFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeCallMeDialogFragment {

    private TariffBuildersModule_ContributeCallMeDialogFragment() {
    }

    @Subcomponent()
    public interface CallMeDialogFragmentSubcomponent extends AndroidInjector<CallMeDialogFragment> {

        /**
         * Builds the injector when given the dialog instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CallMeDialogFragment> {
        }
    }
}
