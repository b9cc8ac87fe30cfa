/*
 * Declares an AndroidInjector for SettingsActivity and a nested Factory that creates one for a
 * given activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeSettingsActivity$SettingsActivitySubcomponent
    extends AndroidInjector<SettingsActivity> {
  interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
}
