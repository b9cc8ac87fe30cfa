/*
 * Gives NonTranslucentCreateTariffActivity its own injection subcomponent and maps that
 * subcomponent's factory under the activity class, so the parent's dispatching injector can
 * resolve it.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.activity.NonTranslucentCreateTariffActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeNonTranslucentCreateTariffActivity.NonTranslucentCreateTariffActivitySubcomponent.class)
public abstract class TariffBuildersModule_ContributeNonTranslucentCreateTariffActivity {
  private TariffBuildersModule_ContributeNonTranslucentCreateTariffActivity() {}

  /**
   * The key is the exact class, so this entry does not serve TranslucentCreateTariffActivity,
   * which has a separate module.
   */
  @Binds
  @IntoMap
  @ClassKey(NonTranslucentCreateTariffActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NonTranslucentCreateTariffActivitySubcomponent.Factory builder);

  /**
   * There is no scope and there are no modules here, so dependencies come from the parent.
   */
  @Subcomponent
  public interface NonTranslucentCreateTariffActivitySubcomponent extends AndroidInjector<NonTranslucentCreateTariffActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NonTranslucentCreateTariffActivity> {}
  }
}
