/*
 * Provides the subcomponent used for member injection of DeploymentAmountFragment; naming it in
 * the subcomponents attribute makes it a child of the component that installs this module.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = TariffBuildersModule_ContributeDeploymentAmountFragment.DeploymentAmountFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeDeploymentAmountFragment {

    private TariffBuildersModule_ContributeDeploymentAmountFragment() {
    }

    @Subcomponent()
    public interface DeploymentAmountFragmentSubcomponent extends AndroidInjector<DeploymentAmountFragment> {

        /**
         * Creates the injector from the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeploymentAmountFragment> {
        }
    }
}
