/*
 * Declares a subcomponent that injects members into a NotificationPermissionLandingActivity. It
 * installs no modules and no scope, so each dependency is looked up in the parent graph, and the
 * nested Factory makes a new subcomponent each time it is called.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.notification.permission.NotificationPermissionLandingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeNotificationPermissionLandingActivity.NotificationPermissionLandingActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeNotificationPermissionLandingActivity {
  private HomeStartBuildersModule_ContributeNotificationPermissionLandingActivity() {}

  @Subcomponent
  public interface NotificationPermissionLandingActivitySubcomponent extends AndroidInjector<NotificationPermissionLandingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationPermissionLandingActivity> {}
  }
}
