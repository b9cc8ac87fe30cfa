package com.selmetec.youla.di.modules;

import com.selmetec.youla.promociones.presentation.PromocionesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects PromocionesActivity members. The Factory creates one per activity instance.
 */
public interface ActivityBuildersModule_ContributePromocionesActivity$PromocionesActivitySubcomponent
    extends AndroidInjector<PromocionesActivity> {
  interface Factory extends AndroidInjector.Factory<PromocionesActivity> {}
}
