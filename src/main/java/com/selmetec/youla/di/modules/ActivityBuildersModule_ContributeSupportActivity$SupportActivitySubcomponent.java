/*
 * Injector contract for SupportActivity, paired with a nested Factory that creates the injector
 * from the activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.SupportActivity;

import dagger.android.AndroidInjector;

public interface ActivityBuildersModule_ContributeSupportActivity$SupportActivitySubcomponent
    extends AndroidInjector<SupportActivity> {
  interface Factory extends AndroidInjector.Factory<SupportActivity> {}
}
