/*
 * Supplies the injector for MyProfileActivity. The activity's subcomponent is declared as a child
 * of the installing component, and its factory is entered in the class-keyed map.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeMyProfileActivity.MyProfileActivitySubcomponent.class)
public abstract class TariffBuildersModule_ContributeMyProfileActivity {
  private TariffBuildersModule_ContributeMyProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyProfileActivitySubcomponent.Factory builder);

  /**
   * For each create() call, the subcomponent's inject method fills the activity's injected members
   * from parent bindings.
   */
  @Subcomponent
  public interface MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyProfileActivity> {}
  }
}
