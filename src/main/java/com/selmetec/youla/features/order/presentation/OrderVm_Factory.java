/*
 * Builds OrderVm instances for Dagger. The eighteen providers handed to create are stored, and
 * each call to get pulls one value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the OrderVm constructor. The factory keeps no OrderVm of its own, so
 * every get returns a newly constructed view model; whether the dependencies themselves are shared
 * depends only on what each provider returns. Code that already holds the dependencies can skip
 * the providers and call newInstance directly.
 */
package com.selmetec.youla.features.order.presentation;

import android.app.Application;

import com.selmetec.youla.analytics.SafePayAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodMapper;
import com.selmetec.youla.delivery.api.DeliveryAnalytics;
import com.selmetec.youla.delivery.api.DeliveryService;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.order.data.SingleOrderService;
import com.selmetec.youla.features.order.domain.ActionOrderPageAnalytics;
import com.selmetec.youla.features.order.domain.OrderAnalytics;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.network.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata annotations carry no values here, and no field holds a built
 * object. Factory is Dagger's provider contract, so graph code can call get wherever an OrderVm is
 * needed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderVm_Factory implements Factory<OrderVm> {
  /**
   * There is one provider per OrderVm constructor parameter, kept in the order the constructor
   * takes them. The fields are final and only read by get, so the wiring cannot change after
   * construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<UserServiceProvider> userServiceProviderProvider;

  private final Provider<SingleOrderService> singleOrderServiceProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<OrderAnalytics> orderAnalyticsProvider;

  private final Provider<OrderScreenFabric> orderScreenFabricProvider;

  private final Provider<YAppRouter> yAppRouterProvider;

  private final Provider<SafePayAnalytics> safePayAnalyticsProvider;

  private final Provider<ActionOrderPageAnalytics> actionOrderPageAnalyticsProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<ChooseDeliveryMethodMapper> chooseDeliveryMethodMapperProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<DeliveryAnalytics> deliveryAnalyticsProvider;

  /**
   * Private, so instances come only from create. Every provider must be non-null, because get
   * calls each one and a null field would throw a NullPointerException there rather than here.
   */
  private OrderVm_Factory(Provider<Application> applicationProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider, Provider<UserServiceProvider> userServiceProviderProvider,
      Provider<SingleOrderService> singleOrderServiceProvider, Provider<DeliveryService> deliveryServiceProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<OrderAnalytics> orderAnalyticsProvider, Provider<OrderScreenFabric> orderScreenFabricProvider, Provider<YAppRouter> yAppRouterProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider, Provider<ActionOrderPageAnalytics> actionOrderPageAnalyticsProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<ChooseDeliveryMethodMapper> chooseDeliveryMethodMapperProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<DeliveryAnalytics> deliveryAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.userServiceProviderProvider = userServiceProviderProvider;
    this.singleOrderServiceProvider = singleOrderServiceProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.orderAnalyticsProvider = orderAnalyticsProvider;
    this.orderScreenFabricProvider = orderScreenFabricProvider;
    this.yAppRouterProvider = yAppRouterProvider;
    this.safePayAnalyticsProvider = safePayAnalyticsProvider;
    this.actionOrderPageAnalyticsProvider = actionOrderPageAnalyticsProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.chooseDeliveryMethodMapperProvider = chooseDeliveryMethodMapperProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.deliveryAnalyticsProvider = deliveryAnalyticsProvider;
  }

  /**
   * Resolves the providers at call time, left to right in parameter order as Java evaluates
   * arguments, so a provider that throws stops construction before OrderVm is created. The results
   * go straight to newInstance with nothing cached, so two calls give two distinct OrderVm
   * objects.
   */
  @Override
  public OrderVm get() {
    return newInstance(applicationProvider.get(), resourceProviderProvider.get(), schedulersFactoryProvider.get(), userCardRepositoryProvider.get(), currentUserInfoProviderProvider.get(), userServiceProviderProvider.get(), singleOrderServiceProvider.get(), deliveryServiceProvider.get(), yExecutorsProvider.get(), orderAnalyticsProvider.get(), orderScreenFabricProvider.get(), yAppRouterProvider.get(), safePayAnalyticsProvider.get(), actionOrderPageAnalyticsProvider.get(), apiUrlProviderProvider.get(), chooseDeliveryMethodMapperProvider.get(), abConfigProviderProvider.get(), deliveryAnalyticsProvider.get());
  }

  /**
   * Static entry point for component code. It only wraps the eighteen providers in a new factory
   * and calls none of them, so no dependency is obtained until get runs.
   */
  public static OrderVm_Factory create(Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider, Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<UserServiceProvider> userServiceProviderProvider, Provider<SingleOrderService> singleOrderServiceProvider,
      Provider<DeliveryService> deliveryServiceProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<OrderAnalytics> orderAnalyticsProvider, Provider<OrderScreenFabric> orderScreenFabricProvider,
      Provider<YAppRouter> yAppRouterProvider, Provider<SafePayAnalytics> safePayAnalyticsProvider,
      Provider<ActionOrderPageAnalytics> actionOrderPageAnalyticsProvider, Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<ChooseDeliveryMethodMapper> chooseDeliveryMethodMapperProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<DeliveryAnalytics> deliveryAnalyticsProvider) {
    return new OrderVm_Factory(applicationProvider, resourceProviderProvider, schedulersFactoryProvider, userCardRepositoryProvider, currentUserInfoProviderProvider, userServiceProviderProvider, singleOrderServiceProvider, deliveryServiceProvider, yExecutorsProvider, orderAnalyticsProvider, orderScreenFabricProvider, yAppRouterProvider, safePayAnalyticsProvider, actionOrderPageAnalyticsProvider, apiUrlProviderProvider, chooseDeliveryMethodMapperProvider, abConfigProviderProvider, deliveryAnalyticsProvider);
  }

  /**
   * Builds one OrderVm from objects that are already resolved and adds no logic of its own. It is
   * static so that get above, or any caller holding the dependencies, can construct the view model
   * without going through providers.
   */
  public static OrderVm newInstance(Application application, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, UserCardRepository userCardRepository,
      CurrentUserInfoProvider currentUserInfoProvider, UserServiceProvider userServiceProvider,
      SingleOrderService singleOrderService, DeliveryService deliveryService,
      YExecutors yExecutors, OrderAnalytics orderAnalytics, OrderScreenFabric orderScreenFabric,
      YAppRouter yAppRouter, SafePayAnalytics safePayAnalytics,
      ActionOrderPageAnalytics actionOrderPageAnalytics, ApiUrlProvider apiUrlProvider,
      ChooseDeliveryMethodMapper chooseDeliveryMethodMapper, AbConfigProvider abConfigProvider,
      DeliveryAnalytics deliveryAnalytics) {
    return new OrderVm(application, resourceProvider, schedulersFactory, userCardRepository, currentUserInfoProvider, userServiceProvider, singleOrderService, deliveryService, yExecutors, orderAnalytics, orderScreenFabric, yAppRouter, safePayAnalytics, actionOrderPageAnalytics, apiUrlProvider, chooseDeliveryMethodMapper, abConfigProvider, deliveryAnalytics);
  }
}
