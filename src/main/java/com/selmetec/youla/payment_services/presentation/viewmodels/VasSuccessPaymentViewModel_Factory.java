/*
 * Produces VasSuccessPaymentViewModel objects from a popup interactor factory provider and an
 * analytics interactor factory provider. create stores the providers. get reads one value from
 * each and passes them to newInstance, which calls the view model constructor.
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
 * get holds no cached instance, so every call returns a distinct view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasSuccessPaymentViewModel_Factory implements Factory<VasSuccessPaymentViewModel> {
  private final Provider<PopupInteractorFactory> popupInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private VasSuccessPaymentViewModel_Factory(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider) {
    this.popupInteractorFactoryProvider = popupInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
  }

  @Override
  public VasSuccessPaymentViewModel get() {
    // Popup factory first, then analytics, matching the constructor. A throw from the popup
    // provider skips the analytics provider.
    return newInstance(popupInteractorFactoryProvider.get(), analyticsInteractorFactoryProvider.get());
  }

  // The constructor is private, so this is the only way to obtain the factory.
  public static VasSuccessPaymentViewModel_Factory create(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider) {
    return new VasSuccessPaymentViewModel_Factory(popupInteractorFactoryProvider, analyticsInteractorFactoryProvider);
  }

  // Builds the view model from values already in hand, without consulting providers.
  public static VasSuccessPaymentViewModel newInstance(
      PopupInteractorFactory popupInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory) {
    return new VasSuccessPaymentViewModel(popupInteractorFactory, analyticsInteractorFactory);
  }
}
