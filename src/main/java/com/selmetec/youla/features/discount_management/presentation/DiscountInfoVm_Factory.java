/*
 * Supplies DiscountInfoVm objects for Dagger from six dependency providers. create() captures the
 * providers. get() reads each one once, in constructor order, and hands the values to
 * newInstance(), which calls the DiscountInfoVm constructor. Nothing is cached here, so the caller
 * decides whether instances are reused.
 */
package com.selmetec.youla.features.discount_management.presentation;

import com.selmetec.youla.analytics.CashbackAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.discount_management.data.DiscountsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, so every get() produces a separate
 * DiscountInfoVm.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscountInfoVm_Factory implements Factory<DiscountInfoVm> {
  private final Provider<DiscountsAdminScreenFabric> discountsAdminScreenFabricProvider;

  private final Provider<DiscountsApi> discountsApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  /**
   * The field name drops the usual Provider suffix because the bound type already ends in
   * Provider. get() on it returns a ResourceProvider itself, not another wrapper.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Same naming as resourceProvider: get() here returns the MyUserIdProvider instance.
   */
  private final Provider<MyUserIdProvider> myUserIdProvider;

  private DiscountInfoVm_Factory(
      Provider<DiscountsAdminScreenFabric> discountsAdminScreenFabricProvider,
      Provider<DiscountsApi> discountsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.discountsAdminScreenFabricProvider = discountsAdminScreenFabricProvider;
    this.discountsApiProvider = discountsApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.cashbackAnalyticsProvider = cashbackAnalyticsProvider;
    this.resourceProvider = resourceProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  @Override
  public DiscountInfoVm get() {
    // Argument order follows the DiscountInfoVm constructor: the screen fabric comes first and the
    // user-id provider last. A reordering there must be mirrored here and in newInstance().
    return newInstance(discountsAdminScreenFabricProvider.get(), discountsApiProvider.get(), schedulersFactoryProvider.get(), cashbackAnalyticsProvider.get(), resourceProvider.get(), myUserIdProvider.get());
  }

  public static DiscountInfoVm_Factory create(
      Provider<DiscountsAdminScreenFabric> discountsAdminScreenFabricProvider,
      Provider<DiscountsApi> discountsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    return new DiscountInfoVm_Factory(discountsAdminScreenFabricProvider, discountsApiProvider, schedulersFactoryProvider, cashbackAnalyticsProvider, resourceProvider, myUserIdProvider);
  }

  /**
   * Proxies {@link DiscountInfoVm#DiscountInfoVm(DiscountsAdminScreenFabric, DiscountsApi, SchedulersFactory, CashbackAnalytics, ResourceProvider, MyUserIdProvider)}.
   */
  public static DiscountInfoVm newInstance(
      DiscountsAdminScreenFabric discountsAdminScreenFabric,
      DiscountsApi discountsApi,
      SchedulersFactory schedulers,
      CashbackAnalytics cashbackAnalytics,
      ResourceProvider resourceProvider,
      MyUserIdProvider myUserIdProvider) {
    // The SchedulersFactory arrives as parameter schedulers but is passed unchanged as the third
    // constructor argument.
    return new DiscountInfoVm(discountsAdminScreenFabric, discountsApi, schedulers, cashbackAnalytics, resourceProvider, myUserIdProvider);
  }
}
