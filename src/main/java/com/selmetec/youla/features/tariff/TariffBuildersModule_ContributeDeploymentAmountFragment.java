/*
 * Makes DeploymentAmountFragment injectable. The module names a child subcomponent for it and maps
 * that subcomponent's factory under the fragment class, so the parent's injector can find and run
 * it.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeDeploymentAmountFragment.DeploymentAmountFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeDeploymentAmountFragment {
  private TariffBuildersModule_ContributeDeploymentAmountFragment() {}

  /**
   * This is a binding, not a provider method, so no method body runs; the factory instance itself
   * becomes the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(DeploymentAmountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeploymentAmountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DeploymentAmountFragmentSubcomponent extends AndroidInjector<DeploymentAmountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeploymentAmountFragment> {}
  }
}
