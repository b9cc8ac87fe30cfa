/*
 * Dagger factory that builds an OrderVm from eleven providers. create and the constructor only
 * store the providers. get takes one value from each provider and passes them to newInstance,
 * which calls the OrderVm constructor. Arguments are passed by position, so any change to that
 * constructor's parameter list has to be mirrored in the fields, get, create and newInstance.
 */
package com.selmetec.youla.activities.order;

import android.app.Application;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.analitycs.OrderAnalytics;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.DeliveryService;
import com.selmetec.youla.services.SingleOrderService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderVm_Factory implements Factory<OrderVm> {
  /**
   * Providers are held instead of values, so every get call asks each provider again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SingleOrderService> orderServiceProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<OrderAnalytics> analyticsProvider;

  private final Provider<OrderScreenFabric> fabricProvider;

  private final Provider<YAppRouter> appRouterProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public OrderVm_Factory(Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<UserService> userServiceProvider, Provider<SingleOrderService> orderServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider, Provider<YExecutors> executorsProvider,
      Provider<OrderAnalytics> analyticsProvider, Provider<OrderScreenFabric> fabricProvider,
      Provider<YAppRouter> appRouterProvider) {
    this.applicationProvider = applicationProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.executorsProvider = executorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.fabricProvider = fabricProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public OrderVm get() {
    // Each call builds a new OrderVm; whether its dependencies are shared between calls depends on
    // how each provider is scoped.
    return newInstance(applicationProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), accountManagerProvider.get(), userServiceProvider.get(), orderServiceProvider.get(), deliveryServiceProvider.get(), executorsProvider.get(), analyticsProvider.get(), fabricProvider.get(), appRouterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a new factory around the
   * given providers.
   */
  public static OrderVm_Factory create(Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<UserService> userServiceProvider, Provider<SingleOrderService> orderServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider, Provider<YExecutors> executorsProvider,
      Provider<OrderAnalytics> analyticsProvider, Provider<OrderScreenFabric> fabricProvider,
      Provider<YAppRouter> appRouterProvider) {
    return new OrderVm_Factory(applicationProvider, resourceProvider, schedulersFactoryProvider, accountManagerProvider, userServiceProvider, orderServiceProvider, deliveryServiceProvider, executorsProvider, analyticsProvider, fabricProvider, appRouterProvider);
  }

  /**
   * Builds an OrderVm from ready values without any providers; get delegates here, so construction
   * is written in one place.
   */
  public static OrderVm newInstance(Application application, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, YAccountManager accountManager,
      UserService userService, SingleOrderService orderService, DeliveryService deliveryService,
      YExecutors executors, OrderAnalytics analytics, OrderScreenFabric fabric,
      YAppRouter appRouter) {
    return new OrderVm(application, resourceProvider, schedulersFactory, accountManager, userService, orderService, deliveryService, executors, analytics, fabric, appRouter);
  }
}
