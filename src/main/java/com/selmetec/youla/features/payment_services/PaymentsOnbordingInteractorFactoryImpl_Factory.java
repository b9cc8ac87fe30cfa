/*
 * Supplies PaymentsOnbordingInteractorFactoryImpl objects to Dagger from three providers: an
 * OnbordingInteractorImpl, the tariff flow interactor and the limits flow interactor. create()
 * stores them once, and each get() forwards the providers themselves to newInstance, building a
 * new target per call. Unlike most sibling factories in the package, the parameter order starts
 * with the onboarding provider and ends with limits.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentsOnbordingInteractorFactoryImpl_Factory implements Factory<PaymentsOnbordingInteractorFactoryImpl> {
  private final Provider<OnbordingInteractorImpl> onbordingInteractorImplProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  /**
   * Keep the onboarding, tariff, limits order identical across this constructor, create(), get()
   * and newInstance(). The three types differ, so a mismatch fails to compile rather than silently
   * swapping dependencies.
   */
  private PaymentsOnbordingInteractorFactoryImpl_Factory(
      Provider<OnbordingInteractorImpl> onbordingInteractorImplProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider) {
    this.onbordingInteractorImplProvider = onbordingInteractorImplProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
  }

  @Override
  public PaymentsOnbordingInteractorFactoryImpl get() {
    // No result is cached, so each call returns a distinct target, and the providers are handed
    // over without calling get() on them.
    return newInstance(onbordingInteractorImplProvider, tariffFlowInteractorProvider, limitsFlowInteractorProvider);
  }

  public static PaymentsOnbordingInteractorFactoryImpl_Factory create(
      Provider<OnbordingInteractorImpl> onbordingInteractorImplProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider) {
    return new PaymentsOnbordingInteractorFactoryImpl_Factory(onbordingInteractorImplProvider, tariffFlowInteractorProvider, limitsFlowInteractorProvider);
  }

  /**
   * This is static and takes javax.inject providers, so the dagger.internal.Provider fields pass
   * through unchanged when get() calls it.
   */
  public static PaymentsOnbordingInteractorFactoryImpl newInstance(
      javax.inject.Provider<OnbordingInteractorImpl> onbordingInteractorImplProvider,
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider) {
    return new PaymentsOnbordingInteractorFactoryImpl(onbordingInteractorImplProvider, tariffFlowInteractorProvider, limitsFlowInteractorProvider);
  }
}
