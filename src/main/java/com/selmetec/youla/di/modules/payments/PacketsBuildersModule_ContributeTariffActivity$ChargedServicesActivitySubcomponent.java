/*
 * Declares the Dagger Android subcomponent that injects members into a ChargedServicesActivity;
 * its nested Factory creates one injector per activity instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeTariffActivity$ChargedServicesActivitySubcomponent extends AndroidInjector<ChargedServicesActivity> {
  interface Factory extends AndroidInjector.Factory<ChargedServicesActivity> {}
}
