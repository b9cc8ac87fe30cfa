/*
 * Factory for ChargedServicesPreloaderProviderImpl around a single ChargedServicesInteractor
 * dependency. The factory stores only the Provider; get() asks it for an interactor each time and
 * then builds a new preloader provider through newInstance. create() and the public constructor
 * both just store that provider.
 */
package com.selmetec.youla.additional_services;

import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChargedServicesPreloaderProviderImpl_Factory implements Factory<ChargedServicesPreloaderProviderImpl> {
  // Held as a Provider rather than as an interactor, so resolution waits until get() is called.
  private final Provider<ChargedServicesInteractor> interactorProvider;

  public ChargedServicesPreloaderProviderImpl_Factory(
      Provider<ChargedServicesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChargedServicesPreloaderProviderImpl get() {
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
