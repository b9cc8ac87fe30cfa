/*
 * Declares the Dagger Android subcomponent that injects a CreateTariffActivity, with a nested
 * Factory the graph uses to build it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.activity.CreateTariffActivity;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeCreateTariffActivity$CreateTariffActivitySubcomponent
    extends AndroidInjector<CreateTariffActivity> {
  interface Factory extends AndroidInjector.Factory<CreateTariffActivity> {}
}
