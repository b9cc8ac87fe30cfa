/*
 * Attaches a subcomponent that injects DeploymentFragment to any component that installs this
 * module, letting the fragment use the parent's bindings.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = TariffBuildersModule_ContributeDeploymentFragment.DeploymentFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeDeploymentFragment {
    private TariffBuildersModule_ContributeDeploymentFragment() {
    }

    @Subcomponent()
    public interface DeploymentFragmentSubcomponent extends AndroidInjector<DeploymentFragment> {
        /**
         * Factory that takes the fragment instance and returns its AndroidInjector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeploymentFragment> {
        }
    }
}
