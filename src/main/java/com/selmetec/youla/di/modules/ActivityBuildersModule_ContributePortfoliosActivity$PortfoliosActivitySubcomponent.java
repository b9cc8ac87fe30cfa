package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.settings.portfolios.PortfoliosActivity;

import dagger.android.AndroidInjector;

/**
 * Injects PortfoliosActivity members. The Factory creates one per activity instance.
 */
public interface ActivityBuildersModule_ContributePortfoliosActivity$PortfoliosActivitySubcomponent
    extends AndroidInjector<PortfoliosActivity> {
  interface Factory extends AndroidInjector.Factory<PortfoliosActivity> {}
}
