/*
 * Creates InsufficientWalletCoinViewModel objects for Dagger, each built with a
 * WalletPaymentServicesInteractorFactory pulled from the stored Provider when get runs.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsufficientWalletCoinViewModel_Factory implements Factory<InsufficientWalletCoinViewModel> {
  private final Provider<WalletPaymentServicesInteractorFactory> interactorFactoryProvider;

  public InsufficientWalletCoinViewModel_Factory(
      Provider<WalletPaymentServicesInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public InsufficientWalletCoinViewModel get() {
    // The interactor factory is resolved per call, so repeated get calls yield separate view
    // models, each receiving whatever the provider returns at that time.
    return newInstance(interactorFactoryProvider.get());
  }

  public static InsufficientWalletCoinViewModel_Factory create(
      Provider<WalletPaymentServicesInteractorFactory> interactorFactoryProvider) {
    return new InsufficientWalletCoinViewModel_Factory(interactorFactoryProvider);
  }

  /**
   * Direct construction path used by get; it can also be called with an interactor factory already
   * in hand.
   */
  public static InsufficientWalletCoinViewModel newInstance(
      WalletPaymentServicesInteractorFactory interactorFactory) {
    return new InsufficientWalletCoinViewModel(interactorFactory);
  }
}
