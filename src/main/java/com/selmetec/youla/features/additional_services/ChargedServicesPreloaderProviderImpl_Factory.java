/*
 * Produces ChargedServicesPreloaderProviderImpl objects from a ChargedServicesInteractor. create()
 * captures the interactor's provider, and get() resolves it and delegates to newInstance(), which
 * calls the constructor. Nothing is cached here, so each get() returns a new preloader; whether
 * the interactor is shared depends on the provider given.
 */
package com.selmetec.youla.features.additional_services;

import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ChargedServicesPreloaderProviderImpl_Factory implements Factory<ChargedServicesPreloaderProviderImpl> {
  private final Provider<ChargedServicesInteractor> interactorProvider;

  private ChargedServicesPreloaderProviderImpl_Factory(
      Provider<ChargedServicesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChargedServicesPreloaderProviderImpl get() {
    // The interactor is resolved when get() is called, not when the factory is built, so creating
    // the factory does not create an interactor.
    return newInstance(interactorProvider.get());
  }

  public static ChargedServicesPreloaderProviderImpl_Factory create(
      Provider<ChargedServicesInteractor> interactorProvider) {
    return new ChargedServicesPreloaderProviderImpl_Factory(interactorProvider);
  }

  public static ChargedServicesPreloaderProviderImpl newInstance(
      ChargedServicesInteractor interactor) {
    return new ChargedServicesPreloaderProviderImpl(interactor);
  }
}
