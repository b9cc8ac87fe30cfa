/*
 * Declares an AndroidInjector for TariffActivity and a nested Factory that creates one for a given
 * activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.activity.TariffActivity;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeTariffActivity$TariffActivitySubcomponent
    extends AndroidInjector<TariffActivity> {
  interface Factory
      extends AndroidInjector.Factory<TariffActivity> {}
}
