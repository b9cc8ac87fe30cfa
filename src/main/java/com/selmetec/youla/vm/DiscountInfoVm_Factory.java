/*
 * Supplies DiscountInfoVm instances to Dagger from three providers: a DiscountsAdminScreenFabric,
 * the discounts service and cashback analytics. The get method resolves the three providers in
 * order and passes them to newInstance, which calls the constructor. The static create method is a
 * shortcut for the constructor.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.helper.CashbackAnalytics;
import com.selmetec.youla.services.DiscountsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountInfoVm_Factory implements Factory<DiscountInfoVm> {
  /**
   * DiscountsAdminScreenFabric is in this same package, so it needs no import. This package also
   * has a DiscountsAdminScreenFabric_Factory that builds that type from a ResourceProvider.
   */
  private final Provider<DiscountsAdminScreenFabric> screenFabricProvider;

  private final Provider<DiscountsService> discountsServiceProvider;

  private final Provider<CashbackAnalytics> analyticsProvider;

  public DiscountInfoVm_Factory(Provider<DiscountsAdminScreenFabric> screenFabricProvider,
      Provider<DiscountsService> discountsServiceProvider,
      Provider<CashbackAnalytics> analyticsProvider) {
    this.screenFabricProvider = screenFabricProvider;
    this.discountsServiceProvider = discountsServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DiscountInfoVm get() {
    // Every call yields a new DiscountInfoVm built from freshly requested dependencies, in the
    // order screen fabric, service, analytics.
    return newInstance(screenFabricProvider.get(), discountsServiceProvider.get(), analyticsProvider.get());
  }

  public static DiscountInfoVm_Factory create(
      Provider<DiscountsAdminScreenFabric> screenFabricProvider,
      Provider<DiscountsService> discountsServiceProvider,
      Provider<CashbackAnalytics> analyticsProvider) {
    return new DiscountInfoVm_Factory(screenFabricProvider, discountsServiceProvider, analyticsProvider);
  }

  public static DiscountInfoVm newInstance(DiscountsAdminScreenFabric screenFabric,
      DiscountsService discountsService, CashbackAnalytics analytics) {
    return new DiscountInfoVm(screenFabric, discountsService, analytics);
  }
}
