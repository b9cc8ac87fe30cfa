/*
 * Makes TranslucentCreateTariffActivity injectable. The activity gets a child subcomponent, and
 * that subcomponent's factory is entered in the class-keyed injector map of the installing
 * component.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.activity.TranslucentCreateTariffActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTranslucentCreateTariffActivity.TranslucentCreateTariffActivitySubcomponent.class)
public abstract class TariffBuildersModule_ContributeTranslucentCreateTariffActivity {
  private TariffBuildersModule_ContributeTranslucentCreateTariffActivity() {}

  /**
   * This entry is keyed separately from NonTranslucentCreateTariffActivity. Lookup is by exact
   * class, so each of the two activities needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TranslucentCreateTariffActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TranslucentCreateTariffActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TranslucentCreateTariffActivitySubcomponent extends AndroidInjector<TranslucentCreateTariffActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TranslucentCreateTariffActivity> {}
  }
}
