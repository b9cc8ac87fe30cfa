/*
 * Builds AdditionalServicesViewModel with assisted injection: the SavedStateHandle is supplied by
 * the caller at creation time, while the other seven dependencies come from providers stored by
 * create. Because get needs that extra argument, this class does not implement Dagger's Factory
 * interface; AdditionalServicesViewModel_Factory_Impl wraps it to expose
 * AdditionalServicesViewModel.Factory. Each get call asks all seven providers for a value and
 * builds a new view model.
 */
package com.selmetec.youla.additional_services.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.additional_services.dependencies.AdditionalServicesAnalyticsProvider;
import com.selmetec.youla.additional_services.dependencies.ChargedServicesPreloaderProvider;
import com.selmetec.youla.additional_services.domain.AdditionalServicesInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.store.store_promo.data.repository.StorePromoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalServicesViewModel_Factory {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved for each view
   * model built rather than once when this factory is created.
   */
  private final Provider<AdditionalServicesInteractor> interactorProvider;

  private final Provider<AdditionalServicesMapper> mapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<StorePromoRepository> storePromoRepositoryProvider;

  private final Provider<ChargedServicesPreloaderProvider> chargedServicesPreloaderProvider;

  private final Provider<AdditionalServicesAnalyticsProvider> analyticsProvider;

  private AdditionalServicesViewModel_Factory(
      Provider<AdditionalServicesInteractor> interactorProvider,
      Provider<AdditionalServicesMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<StorePromoRepository> storePromoRepositoryProvider,
      Provider<ChargedServicesPreloaderProvider> chargedServicesPreloaderProvider,
      Provider<AdditionalServicesAnalyticsProvider> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.storePromoRepositoryProvider = storePromoRepositoryProvider;
    this.chargedServicesPreloaderProvider = chargedServicesPreloaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The handle is passed through untouched as the first constructor argument; it is the only
   * argument not taken from a provider, so two view models from the same factory differ only in
   * their handle and in whatever the providers return.
   */
  public AdditionalServicesViewModel get(SavedStateHandle savedStateHandle) {
    // Arguments follow the view model constructor's order; adding a dependency means adding a
    // provider field, a create parameter and a slot in both get and newInstance.
    return newInstance(savedStateHandle, interactorProvider.get(), mapperProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), storePromoRepositoryProvider.get(), chargedServicesPreloaderProvider.get(), analyticsProvider.get());
  }

  public static AdditionalServicesViewModel_Factory create(
      Provider<AdditionalServicesInteractor> interactorProvider,
      Provider<AdditionalServicesMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<StorePromoRepository> storePromoRepositoryProvider,
      Provider<ChargedServicesPreloaderProvider> chargedServicesPreloaderProvider,
      Provider<AdditionalServicesAnalyticsProvider> analyticsProvider) {
    return new AdditionalServicesViewModel_Factory(interactorProvider, mapperProvider, schedulersFactoryProvider, adapterItemFactoryProvider, storePromoRepositoryProvider, chargedServicesPreloaderProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready instances, for callers that already hold every dependency
   * including the handle.
   */
  public static AdditionalServicesViewModel newInstance(SavedStateHandle savedStateHandle,
      AdditionalServicesInteractor interactor, AdditionalServicesMapper mapper,
      SchedulersFactory schedulersFactory, YAdapterItemFactory adapterItemFactory,
      StorePromoRepository storePromoRepository,
      ChargedServicesPreloaderProvider chargedServicesPreloader,
      AdditionalServicesAnalyticsProvider analytics) {
    return new AdditionalServicesViewModel(savedStateHandle, interactor, mapper, schedulersFactory, adapterItemFactory, storePromoRepository, chargedServicesPreloader, analytics);
  }
}
