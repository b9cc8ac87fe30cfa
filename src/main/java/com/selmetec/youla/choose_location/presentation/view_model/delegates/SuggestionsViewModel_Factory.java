/*
 * Supplies SuggestionsViewModel objects to Dagger, pairing a geo-suggest load interactor typed to
 * lists of Prediction with a SchedulersFactory. create() keeps the two providers, and get()
 * resolves both on each call and passes them to newInstance(), which calls the constructor. Each
 * get() therefore yields a new view model.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.domain.Prediction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * The recorded qualifier means one of the two dependencies is looked up under
 * PredictionGeoSuggest, not by its type alone.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest")
@ScopeMetadata
public final class SuggestionsViewModel_Factory implements Factory<SuggestionsViewModel> {
  /**
   * The full generic type is part of the binding key, so only a binding for
   * GeoSuggestLoadInteractor<List<Prediction>> fits here, not one with another result type.
   */
  private final Provider<GeoSuggestLoadInteractor<List<Prediction>>> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private SuggestionsViewModel_Factory(
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SuggestionsViewModel get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static SuggestionsViewModel_Factory create(
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SuggestionsViewModel_Factory(interactorProvider, schedulersFactoryProvider);
  }

  public static SuggestionsViewModel newInstance(
      GeoSuggestLoadInteractor<List<Prediction>> interactor, SchedulersFactory schedulersFactory) {
    return new SuggestionsViewModel(interactor, schedulersFactory);
  }
}
