/*
 * Registers ChargedServicesActivity for member injection. Its subcomponent is declared a child of
 * the installing component, and the subcomponent factory is mapped under
 * ChargedServicesActivity.class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffActivity.ChargedServicesActivitySubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffActivity {
  private TariffBuildersModule_ContributeTariffActivity() {}

  /**
   * The map key is the class named in ClassKey, not the module's name, so this entry serves
   * ChargedServicesActivity only.
   */
  @Binds
  @IntoMap
  @ClassKey(ChargedServicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChargedServicesActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChargedServicesActivitySubcomponent extends AndroidInjector<ChargedServicesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargedServicesActivity> {}
  }
}
