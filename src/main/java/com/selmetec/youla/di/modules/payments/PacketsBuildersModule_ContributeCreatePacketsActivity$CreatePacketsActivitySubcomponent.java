/*
 * Declares the Dagger Android subcomponent that injects members into a CreatePacketsActivity; its
 * nested Factory creates one injector per activity instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.activity.CreatePacketsActivity;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeCreatePacketsActivity$CreatePacketsActivitySubcomponent extends AndroidInjector<CreatePacketsActivity> {
  interface Factory extends AndroidInjector.Factory<CreatePacketsActivity> {}
}
