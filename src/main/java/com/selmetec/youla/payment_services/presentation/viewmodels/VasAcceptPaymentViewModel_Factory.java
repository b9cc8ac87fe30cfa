/*
 * Produces VasAcceptPaymentViewModel objects from a popup interactor factory provider and an
 * analytics interactor factory provider. create stores both providers. get pulls one value from
 * each and passes them, popup first, to newInstance, which calls the view model constructor.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Nothing is cached between get calls, so two calls give two distinct view models.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasAcceptPaymentViewModel_Factory implements Factory<VasAcceptPaymentViewModel> {
  private final Provider<PopupInteractorFactory> popupInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private VasAcceptPaymentViewModel_Factory(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider) {
    this.popupInteractorFactoryProvider = popupInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
  }

  @Override
  public VasAcceptPaymentViewModel get() {
    // The popup factory is fetched before the analytics factory. If the first provider throws, the
    // second is never asked.
    return newInstance(popupInteractorFactoryProvider.get(), analyticsInteractorFactoryProvider.get());
  }

  // The only way to obtain this factory, because the constructor is private.
  public static VasAcceptPaymentViewModel_Factory create(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider) {
    return new VasAcceptPaymentViewModel_Factory(popupInteractorFactoryProvider, analyticsInteractorFactoryProvider);
  }

  // Builds the view model from values already in hand, without touching any provider.
  public static VasAcceptPaymentViewModel newInstance(PopupInteractorFactory popupInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory) {
    return new VasAcceptPaymentViewModel(popupInteractorFactory, analyticsInteractorFactory);
  }
}
