/*
 * Lets TariffSettingsFragment be injected through a child subcomponent and a map entry under
 * TariffSettingsFragment.class that holds the subcomponent's factory.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffSettingsFragment.TariffSettingsFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffSettingsFragment {
  private TariffBuildersModule_ContributeTariffSettingsFragment() {}

  /**
   * If two installed modules both key TariffSettingsFragment, the component fails to build with a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(TariffSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TariffSettingsFragmentSubcomponent extends AndroidInjector<TariffSettingsFragment> {
    /**
     * create() binds the fragment instance that is about to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffSettingsFragment> {}
  }
}
