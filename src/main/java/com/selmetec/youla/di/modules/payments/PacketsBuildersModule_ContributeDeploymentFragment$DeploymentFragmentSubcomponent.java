/*
 * Declares the Dagger Android subcomponent that injects members into a DeploymentFragment; its
 * nested Factory creates one injector per fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeDeploymentFragment$DeploymentFragmentSubcomponent extends AndroidInjector<DeploymentFragment> {
  interface Factory extends AndroidInjector.Factory<DeploymentFragment> {}
}
