package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.settings.PushNotificationSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for PushNotificationSettingsActivity. The Factory creates one subcomponent per
 * activity instance.
 */
public interface ActivityBuildersModule_PushNotificationSettingsActivity$PushNotificationSettingsActivitySubcomponent
    extends AndroidInjector<PushNotificationSettingsActivity> {
  interface Factory extends AndroidInjector.Factory<PushNotificationSettingsActivity> {}
}
