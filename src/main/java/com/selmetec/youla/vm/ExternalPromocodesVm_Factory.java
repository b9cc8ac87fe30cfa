/*
 * Creates ExternalPromocodesVm instances for Dagger from seven providers: the promocode API,
 * account manager, scheduler factory, mapper, analytics, user service and resource provider. The
 * constructor and the static create method only store those providers. The get method resolves
 * them in constructor order and hands them to newInstance, which is the single call site of the
 * ExternalPromocodesVm constructor. Nothing else is kept between calls.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.ExternalPromocodesAnalytics;
import com.selmetec.youla.api.ExternalPromocodeApi;
import com.selmetec.youla.external_promocodes.ExternalPromocodesMapper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalPromocodesVm_Factory implements Factory<ExternalPromocodesVm> {
  private final Provider<ExternalPromocodeApi> apiProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ExternalPromocodesMapper> mapperProvider;

  private final Provider<ExternalPromocodesAnalytics> analyticsProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * This is a Provider wrapping the ResourceProvider type. resourceProvider.get() therefore
   * returns the ResourceProvider itself, not a resource.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public ExternalPromocodesVm_Factory(Provider<ExternalPromocodeApi> apiProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ExternalPromocodesMapper> mapperProvider,
      Provider<ExternalPromocodesAnalytics> analyticsProvider,
      Provider<UserService> userServiceProvider, Provider<ResourceProvider> resourceProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ExternalPromocodesVm get() {
    // Seven provider lookups run on every call, and a new view model is built each time. The
    // argument order here must match newInstance, whose parameters all have distinct types, so a
    // mismatch is reported at compile time.
    return newInstance(apiProvider.get(), accountManagerProvider.get(), schedulersFactoryProvider.get(), mapperProvider.get(), analyticsProvider.get(), userServiceProvider.get(), resourceProvider.get());
  }

  public static ExternalPromocodesVm_Factory create(Provider<ExternalPromocodeApi> apiProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ExternalPromocodesMapper> mapperProvider,
      Provider<ExternalPromocodesAnalytics> analyticsProvider,
      Provider<UserService> userServiceProvider, Provider<ResourceProvider> resourceProvider) {
    return new ExternalPromocodesVm_Factory(apiProvider, accountManagerProvider, schedulersFactoryProvider, mapperProvider, analyticsProvider, userServiceProvider, resourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the seven dependencies. It bypasses the
   * providers entirely.
   */
  public static ExternalPromocodesVm newInstance(ExternalPromocodeApi api,
      YAccountManager accountManager, SchedulersFactory schedulersFactory,
      ExternalPromocodesMapper mapper, ExternalPromocodesAnalytics analytics,
      UserService userService, ResourceProvider resourceProvider) {
    return new ExternalPromocodesVm(api, accountManager, schedulersFactory, mapper, analytics, userService, resourceProvider);
  }
}
