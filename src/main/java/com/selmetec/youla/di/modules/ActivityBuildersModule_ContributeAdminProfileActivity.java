/*
 * Declares the injector subcomponent for AdminProfileActivity and binds its factory into the
 * class-keyed map of AndroidInjector factories that dagger.android reads when an activity requests
 * injection.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.admin.AdminProfileActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeAdminProfileActivity.AdminProfileActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAdminProfileActivity {
  /**
   * The private constructor keeps this binding holder from ever being instantiated.
   */
  private ActivityBuildersModule_ContributeAdminProfileActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AdminProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminProfileActivitySubcomponent.Factory builder);

  /**
   * Installs no modules, so AdminProfileActivity can be injected only from parent-component
   * bindings and its own instance.
   */
  @Subcomponent
  public interface AdminProfileActivitySubcomponent extends AndroidInjector<AdminProfileActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdminProfileActivity> {}
  }
}
