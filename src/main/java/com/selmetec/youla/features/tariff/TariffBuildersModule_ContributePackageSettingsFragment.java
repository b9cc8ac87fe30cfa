/*
 * Connects PackageSettingsFragment to member injection. The fragment gets a subcomponent of its
 * own, and that subcomponent's factory is entered in the parent's injector map under
 * PackageSettingsFragment.class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.package_settings.PackageSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributePackageSettingsFragment.PackageSettingsFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributePackageSettingsFragment {
  private TariffBuildersModule_ContributePackageSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PackageSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PackageSettingsFragmentSubcomponent.Factory builder);

  /**
   * create() builds the subcomponent from the fragment instance, and the subcomponent then injects
   * that same instance.
   */
  @Subcomponent
  public interface PackageSettingsFragmentSubcomponent extends AndroidInjector<PackageSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PackageSettingsFragment> {}
  }
}
