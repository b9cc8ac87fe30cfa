/*
 * Registers NotificationPermissionLandingActivity with dagger.android by binding its subcomponent
 * factory into the class-keyed injector map. The subcomponent adds no modules, so the activity's
 * fields are satisfied only from the parent component's bindings.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.features.notification.permission.NotificationPermissionLandingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeNotificationPermissionLandingActivity.NotificationPermissionLandingActivitySubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeNotificationPermissionLandingActivity {
  private AppStartBuildersModule_ContributeNotificationPermissionLandingActivity() {}

  /**
   * The ClassKey must name the exact activity class; a subclass would not match this entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(NotificationPermissionLandingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationPermissionLandingActivitySubcomponent.Factory builder);

  /**
   * Nothing is bound here, so any new dependency of the activity has to be provided higher up.
   */
  @Subcomponent
  public interface NotificationPermissionLandingActivitySubcomponent extends AndroidInjector<NotificationPermissionLandingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationPermissionLandingActivity> {}
  }
}
