/*
 * Adds DeploymentFragment to the class-keyed injector map of whichever component installs this
 * module, through a subcomponent that exists only to inject that fragment.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeDeploymentFragment.DeploymentFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeDeploymentFragment {
  private TariffBuildersModule_ContributeDeploymentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeploymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeploymentFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is unscoped and has no modules, so every binding the fragment needs must
   * already be reachable from the parent component.
   */
  @Subcomponent
  public interface DeploymentFragmentSubcomponent extends AndroidInjector<DeploymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeploymentFragment> {}
  }
}
