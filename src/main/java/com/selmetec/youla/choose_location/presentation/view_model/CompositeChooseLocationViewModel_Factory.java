/*
 * Builds a CompositeChooseLocationViewModel from a SavedStateHandle supplied by the caller plus
 * four dependencies taken from providers. It implements no Factory interface, because get needs
 * the handle as an argument; CompositeChooseLocationViewModel_Factory_Impl adapts it to
 * CompositeChooseLocationViewModel.Factory. Callers build it with create and then call get once
 * per view model.
 */
package com.selmetec.youla.choose_location.presentation.view_model;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositeChooseLocationViewModel_Factory {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  // Private; create is the entry point, and nothing is fetched from the providers until get runs.
  private CompositeChooseLocationViewModel_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
  }

  // The handle comes from the caller and is passed through unchanged as the first constructor
  // argument. The other four values are fetched from their providers on each call, so two calls
  // with the same handle still produce two view models.
  public CompositeChooseLocationViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, currentUserInfoProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get(), geoCoderInteractorProvider.get());
  }

  public static CompositeChooseLocationViewModel_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider) {
    return new CompositeChooseLocationViewModel_Factory(currentUserInfoProvider, schedulersFactoryProvider, resourceProviderProvider, geoCoderInteractorProvider);
  }

  // Argument order matches the constructor exactly: handle, user info provider, schedulers
  // factory, resource provider, geocoder interactor.
  public static CompositeChooseLocationViewModel newInstance(SavedStateHandle savedStateHandle,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, GeoCoderInteractor geoCoderInteractor) {
    return new CompositeChooseLocationViewModel(savedStateHandle, currentUserInfoProvider, schedulersFactory, resourceProvider, geoCoderInteractor);
  }
}
