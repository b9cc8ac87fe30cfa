/*
 * Builds GeoViewModel instances for Dagger from a geo types interactor factory and a schedulers
 * factory. create wraps the two providers without calling them. get then resolves both on every
 * call and hands them to newInstance, which calls the constructor, so each get yields a new view
 * model. newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.selmetec.youla.tariff.presentation.screen.geo;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.GeoTypesInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeoViewModel_Factory implements Factory<GeoViewModel> {
  private final Provider<GeoTypesInteractorFactory> geoTypesInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private GeoViewModel_Factory(
      Provider<GeoTypesInteractorFactory> geoTypesInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.geoTypesInteractorFactoryProvider = geoTypesInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public GeoViewModel get() {
    return newInstance(geoTypesInteractorFactoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static GeoViewModel_Factory create(
      Provider<GeoTypesInteractorFactory> geoTypesInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new GeoViewModel_Factory(geoTypesInteractorFactoryProvider, schedulersFactoryProvider);
  }

  public static GeoViewModel newInstance(GeoTypesInteractorFactory geoTypesInteractorFactory,
      SchedulersFactory schedulersFactory) {
    // Arguments follow the constructor's parameter order: interactor factory first, schedulers
    // factory second.
    return new GeoViewModel(geoTypesInteractorFactory, schedulersFactory);
  }
}
