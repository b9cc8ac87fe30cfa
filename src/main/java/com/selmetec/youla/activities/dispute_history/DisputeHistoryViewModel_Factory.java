/*
 * Creates DisputeHistoryViewModel instances for dependency injection. It holds six providers, for
 * the order service, schedulers factory, order interactor, dispute API, messenger API and bundle
 * factory. get() reads each provider at call time and hands the values to newInstance, which calls
 * the constructor. create() and the constructor produce the same factory, and newInstance serves
 * callers that already hold all six dependencies.
 */
package com.selmetec.youla.activities.dispute_history;

import com.selmetec.youla.api.DisputeApi;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.services.SingleOrderService;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisputeHistoryViewModel_Factory implements Factory<DisputeHistoryViewModel> {
  private final Provider<SingleOrderService> orderServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<DisputeApi> disputeApiProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public DisputeHistoryViewModel_Factory(Provider<SingleOrderService> orderServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<DisputeApi> disputeApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<BundleFactory> bundleFactoryProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.disputeApiProvider = disputeApiProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
  }

  @Override
  public DisputeHistoryViewModel get() {
    // Each call returns a new view model; whether its six dependencies are fresh or shared depends
    // on how each provider is bound.
    return newInstance(orderServiceProvider.get(), schedulersFactoryProvider.get(), orderInteractorProvider.get(), disputeApiProvider.get(), messengerApiProvider.get(), bundleFactoryProvider.get());
  }

  public static DisputeHistoryViewModel_Factory create(
      Provider<SingleOrderService> orderServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<DisputeApi> disputeApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<BundleFactory> bundleFactoryProvider) {
    return new DisputeHistoryViewModel_Factory(orderServiceProvider, schedulersFactoryProvider, orderInteractorProvider, disputeApiProvider, messengerApiProvider, bundleFactoryProvider);
  }

  /**
   * Parameters follow the constructor's order: order service, schedulers factory, order
   * interactor, dispute API, messenger API, then bundle factory.
   */
  public static DisputeHistoryViewModel newInstance(SingleOrderService orderService,
      SchedulersFactory schedulersFactory, OrderInteractor orderInteractor, DisputeApi disputeApi,
      MessengerApi messengerApi, BundleFactory bundleFactory) {
    return new DisputeHistoryViewModel(orderService, schedulersFactory, orderInteractor, disputeApi, messengerApi, bundleFactory);
  }
}
