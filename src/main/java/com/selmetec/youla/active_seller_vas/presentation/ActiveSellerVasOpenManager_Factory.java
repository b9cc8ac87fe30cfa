/*
 * Builds ActiveSellerVasOpenManager from an ActiveSellerVasInteractor and a SchedulersFactory,
 * both resolved on each get(). The factory is unscoped and keeps no instance, so every call
 * creates a new open manager together with whatever the interactor provider returns.
 */
package com.selmetec.youla.active_seller_vas.presentation;

import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasOpenManager_Factory implements Factory<ActiveSellerVasOpenManager> {
  private final Provider<ActiveSellerVasInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ActiveSellerVasOpenManager_Factory(Provider<ActiveSellerVasInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ActiveSellerVasOpenManager get() {
    // Dependencies are resolved in constructor order, interactor then schedulers factory; an
    // exception from either provider aborts construction.
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static ActiveSellerVasOpenManager_Factory create(
      Provider<ActiveSellerVasInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ActiveSellerVasOpenManager_Factory(interactorProvider, schedulersFactoryProvider);
  }

  /**
   * Direct construction path for callers holding resolved values; arguments are passed through
   * unchecked.
   */
  public static ActiveSellerVasOpenManager newInstance(ActiveSellerVasInteractor interactor,
      SchedulersFactory schedulersFactory) {
    return new ActiveSellerVasOpenManager(interactor, schedulersFactory);
  }
}
