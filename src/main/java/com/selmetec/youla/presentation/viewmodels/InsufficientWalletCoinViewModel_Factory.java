/*
 * Dagger factory for InsufficientWalletCoinViewModel. On each call, get resolves the
 * interactor-factory provider and passes the result to newInstance, which constructs a new view
 * model. The factory caches no view model.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.InsufficientWalletCoinInteractorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsufficientWalletCoinViewModel_Factory implements Factory<InsufficientWalletCoinViewModel> {
  private final Provider<InsufficientWalletCoinInteractorFactory> interactorFactoryProvider;

  public InsufficientWalletCoinViewModel_Factory(
      Provider<InsufficientWalletCoinInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public InsufficientWalletCoinViewModel get() {
    return newInstance(interactorFactoryProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given provider. Dependency-free factories instead
   * reuse one shared instance.
   */
  public static InsufficientWalletCoinViewModel_Factory create(
      Provider<InsufficientWalletCoinInteractorFactory> interactorFactoryProvider) {
    return new InsufficientWalletCoinViewModel_Factory(interactorFactoryProvider);
  }

  public static InsufficientWalletCoinViewModel newInstance(
      InsufficientWalletCoinInteractorFactory interactorFactory) {
    return new InsufficientWalletCoinViewModel(interactorFactory);
  }
}
