/*
 * Supplies IslandProductDiscountInteractorImpl objects from five providers. get resolves them at
 * call time, and newInstance passes the values in the same order to the constructor, producing a
 * new interactor per call. Unlike the call, delete, product and write factories, it requests no
 * IslandProductCachedRepository; its inputs are the discounts API, user service, cashback
 * analytics, cost formatting and resources.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.analytics.CashbackAnalytics;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.discount_management.data.DiscountsApi;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped with no qualifiers, so every dependency is matched by type alone and nothing is cached
 * between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductDiscountInteractorImpl_Factory implements Factory<IslandProductDiscountInteractorImpl> {
  private final Provider<DiscountsApi> discountsApiProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private; only create reaches it, and it stores the providers without calling them.
   */
  private IslandProductDiscountInteractorImpl_Factory(
      Provider<DiscountsApi> discountsApiProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider) {
    this.discountsApiProvider = discountsApiProvider;
    this.userServiceProvider = userServiceProvider;
    this.cashbackAnalyticsProvider = cashbackAnalyticsProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the DiscountsApi provider is queried first and the
   * ResourceProvider last; a failure in one skips the rest and nothing is built.
   */
  @Override
  public IslandProductDiscountInteractorImpl get() {
    return newInstance(discountsApiProvider.get(), userServiceProvider.get(), cashbackAnalyticsProvider.get(), costFormatterProvider.get(), resourceProvider.get());
  }

  public static IslandProductDiscountInteractorImpl_Factory create(
      Provider<DiscountsApi> discountsApiProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new IslandProductDiscountInteractorImpl_Factory(discountsApiProvider, userServiceProvider, cashbackAnalyticsProvider, costFormatterProvider, resourceProvider);
  }

  /**
   * Forwards the five values positionally to the constructor, so its parameter order must stay in
   * step with it.
   */
  public static IslandProductDiscountInteractorImpl newInstance(DiscountsApi discountsApi,
      UserServiceProvider userServiceProvider, CashbackAnalytics cashbackAnalytics,
      CostFormatter costFormatter, ResourceProvider resourceProvider) {
    return new IslandProductDiscountInteractorImpl(discountsApi, userServiceProvider, cashbackAnalytics, costFormatter, resourceProvider);
  }
}
