/*
 * Builds DisputeHistoryViewModel for Dagger from six dependency providers. create stores the
 * providers. get asks each provider for a value and passes the values, in constructor order, to
 * newInstance, which calls the constructor. newInstance also works on its own when the
 * dependencies are already at hand.
 */
package com.selmetec.youla.features.disput.presentation.history;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.disput.data.DisputeApi;
import com.selmetec.youla.features.order.data.SingleOrderService;
import com.selmetec.youla.features.order.domain.OrderInteractor;
import com.selmetec.youla.messenger.api.MessengerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisputeHistoryViewModel_Factory implements Factory<DisputeHistoryViewModel> {
  // Providers are held rather than values, so each get call resolves the dependencies again;
  // whether that yields a shared instance depends on each provider.
  private final Provider<SingleOrderService> singleOrderServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<DisputeApi> disputeApiProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  // Private, so instances come only from create.
  private DisputeHistoryViewModel_Factory(Provider<SingleOrderService> singleOrderServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrderInteractor> orderInteractorProvider, Provider<DisputeApi> disputeApiProvider,
      Provider<MessengerApi> messengerApiProvider, Provider<BundleFactory> bundleFactoryProvider) {
    this.singleOrderServiceProvider = singleOrderServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.disputeApiProvider = disputeApiProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
  }

  @Override
  public DisputeHistoryViewModel get() {
    // The arguments must follow the parameter order of newInstance, which in turn matches the view
    // model constructor.
    return newInstance(singleOrderServiceProvider.get(), schedulersFactoryProvider.get(), orderInteractorProvider.get(), disputeApiProvider.get(), messengerApiProvider.get(), bundleFactoryProvider.get());
  }

  public static DisputeHistoryViewModel_Factory create(
      Provider<SingleOrderService> singleOrderServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrderInteractor> orderInteractorProvider, Provider<DisputeApi> disputeApiProvider,
      Provider<MessengerApi> messengerApiProvider, Provider<BundleFactory> bundleFactoryProvider) {
    return new DisputeHistoryViewModel_Factory(singleOrderServiceProvider, schedulersFactoryProvider, orderInteractorProvider, disputeApiProvider, messengerApiProvider, bundleFactoryProvider);
  }

  // Static, so callers can build the view model without a factory instance or providers.
  public static DisputeHistoryViewModel newInstance(SingleOrderService singleOrderService,
      SchedulersFactory schedulersFactory, OrderInteractor orderInteractor, DisputeApi disputeApi,
      MessengerApi messengerApi, BundleFactory bundleFactory) {
    return new DisputeHistoryViewModel(singleOrderService, schedulersFactory, orderInteractor, disputeApi, messengerApi, bundleFactory);
  }
}
