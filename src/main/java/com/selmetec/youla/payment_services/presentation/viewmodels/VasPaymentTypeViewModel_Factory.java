/*
 * Creates VasPaymentTypeViewModel objects from six providers: a payments-events delegate factory,
 * a payment-type interactor factory, an analytics interactor factory, a schedulers factory,
 * resources, and A/B config. create keeps the providers. Each get call reads one value from every
 * provider and passes all six, in constructor order, to newInstance, which calls the view model
 * constructor. Nothing is stored between calls, so each get yields a new view model with freshly
 * fetched dependencies.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractorFactory;
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named and no instance is cached here, so any sharing of the view model has to come
 * from whatever wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasPaymentTypeViewModel_Factory implements Factory<VasPaymentTypeViewModel> {
  private final Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider;

  private final Provider<PaymentTypeInteractorFactory> paymentTypeInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Holds a provider of ResourceProvider, not a ResourceProvider itself, even though the field
  // name has only one Provider suffix. The same holds for abConfigProvider below.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private VasPaymentTypeViewModel_Factory(
      Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider,
      Provider<PaymentTypeInteractorFactory> paymentTypeInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.paymentsEventsDelegateFactoryProvider = paymentsEventsDelegateFactoryProvider;
    this.paymentTypeInteractorFactoryProvider = paymentTypeInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VasPaymentTypeViewModel get() {
    // Fetch order: events delegate, payment-type interactor, analytics, schedulers, resources, A/B
    // config. A throw from any provider stops the fetch, and the providers after it are never
    // asked. Null values pass to the constructor unchecked.
    return newInstance(paymentsEventsDelegateFactoryProvider.get(), paymentTypeInteractorFactoryProvider.get(), analyticsInteractorFactoryProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), abConfigProvider.get());
  }

  // Because the constructor is private, factories can be created only here. Argument order
  // matters, because all six parameters have different types and are stored positionally.
  public static VasPaymentTypeViewModel_Factory create(
      Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider,
      Provider<PaymentTypeInteractorFactory> paymentTypeInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AbConfigProvider> abConfigProvider) {
    return new VasPaymentTypeViewModel_Factory(paymentsEventsDelegateFactoryProvider, paymentTypeInteractorFactoryProvider, analyticsInteractorFactoryProvider, schedulersFactoryProvider, resourceProvider, abConfigProvider);
  }

  // Builds the view model directly from the six values. If the constructor changes, keep this
  // method, get and create in step with it.
  public static VasPaymentTypeViewModel newInstance(
      PaymentsEventsDelegateFactory paymentsEventsDelegateFactory,
      PaymentTypeInteractorFactory paymentTypeInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      AbConfigProvider abConfigProvider) {
    return new VasPaymentTypeViewModel(paymentsEventsDelegateFactory, paymentTypeInteractorFactory, analyticsInteractorFactory, schedulersFactory, resourceProvider, abConfigProvider);
  }
}
