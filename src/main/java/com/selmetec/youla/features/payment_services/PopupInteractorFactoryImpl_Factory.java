/*
 * Supplies PopupInteractorFactoryImpl objects to Dagger from vas flow, limits flow and tariff flow
 * providers. create() wraps the three providers in a factory once. Each get() passes them, still
 * unresolved, to newInstance, which constructs a new target every time. The factory holds no other
 * state, so any sharing of interactor instances depends on the providers it was given.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PopupInteractorFactoryImpl_Factory implements Factory<PopupInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private PopupInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public PopupInteractorFactoryImpl get() {
    // The providers, not their values, are passed on, so building the popup factory does not
    // itself create any interactor here. Each call yields a separate instance.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static PopupInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new PopupInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  /**
   * The arguments follow the vas, limits, tariff order of the target constructor. Because the
   * method is static, it can also be used directly with javax.inject providers outside this
   * factory.
   */
  public static PopupInteractorFactoryImpl newInstance(
      javax.inject.Provider<VasFlowInteractor> vasFlowInteractorProvider,
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new PopupInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider);
  }
}
