/*
 * Declares the Dagger Android subcomponent that injects members into a GeoFragment; its nested
 * Factory builds the injector for each fragment.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.geo.GeoFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeGeoFragment$GeoFragmentSubcomponent extends AndroidInjector<GeoFragment> {
  interface Factory extends AndroidInjector.Factory<GeoFragment> {}
}
