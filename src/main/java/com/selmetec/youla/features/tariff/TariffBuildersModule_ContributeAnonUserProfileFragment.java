/*
 * Registers a subcomponent for AnonUserProfileFragment so an Android injector can fill that
 * fragment's fields. Any component that installs this module gains the subcomponent as its child.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeAnonUserProfileFragment.AnonUserProfileFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeAnonUserProfileFragment {
  private TariffBuildersModule_ContributeAnonUserProfileFragment() {}

  /**
   * The factory goes into the class-keyed injector map. A second binding under the same key in one
   * component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AnonUserProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnonUserProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AnonUserProfileFragmentSubcomponent extends AndroidInjector<AnonUserProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnonUserProfileFragment> {}
  }
}
