/*
 * Builds AddProductViewModel instances for a Dagger component from nine dependencies, including
 * the publish strategy repository, tariff text mapper, cost formatter, analytics and current user
 * info. The constructor, or the static create, stores one provider per dependency. get() reads all
 * nine in field order and passes them to newInstance, which forwards them by position to the
 * AddProductViewModel constructor. The providers are the only state kept, so this class never
 * holds a view model between get() calls.
 */
package com.selmetec.youla.product.presentation.add_product;

import com.selmetec.youla.analitycs.AddProductAdditionPublishFlowAnalytics;
import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapper;
import com.selmetec.youla.product.ProductPublishStrategyRepository;
import com.selmetec.youla.product.presentation.add_product.mapper.PublishStrategyTariffInfoTextMapper;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.store.common.util.StoreTariffActionHandler;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope entry records no scope for this binding, and get() has no cache, so each request
 * yields a new AddProductViewModel.
 */
@ScopeMetadata
@QualifierMetadata(
    
)
@DaggerGenerated
public final class AddProductViewModel_Factory implements Factory<AddProductViewModel> {
  private final Provider<ProductPublishStrategyRepository> productPublishStrategyRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Despite the name, this field holds a Provider of ResourceProvider, as currentUserInfoProvider
   * holds a Provider of CurrentUserInfoProvider. A get() call is still needed to reach either
   * object.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PublishStrategyTariffInfoTextMapper> publishStrategyTariffInfoTextMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider;

  private final Provider<AddProductAdditionPublishFlowAnalytics> additionPublishFlowAnalyticsProvider;

  private final Provider<AddProductCallSettingsMapper> callSettingsMapperProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * Takes the providers in the same order as the AddProductViewModel constructor parameters and
   * stores them without checks. A null provider fails only later, inside get().
   */
  public AddProductViewModel_Factory(
      Provider<ProductPublishStrategyRepository> productPublishStrategyRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PublishStrategyTariffInfoTextMapper> publishStrategyTariffInfoTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider,
      Provider<AddProductAdditionPublishFlowAnalytics> additionPublishFlowAnalyticsProvider,
      Provider<AddProductCallSettingsMapper> callSettingsMapperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.productPublishStrategyRepositoryProvider = productPublishStrategyRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.publishStrategyTariffInfoTextMapperProvider = publishStrategyTariffInfoTextMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.storeTariffActionHandlerProvider = storeTariffActionHandlerProvider;
    this.additionPublishFlowAnalyticsProvider = additionPublishFlowAnalyticsProvider;
    this.callSettingsMapperProvider = callSettingsMapperProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public AddProductViewModel get() {
    // Java evaluates these arguments left to right, so the repository provider is asked first and
    // the current user info provider last. An exception from any of them stops construction, and
    // values already fetched go unused.
    return newInstance(productPublishStrategyRepositoryProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), publishStrategyTariffInfoTextMapperProvider.get(), costFormatterProvider.get(), storeTariffActionHandlerProvider.get(), additionPublishFlowAnalyticsProvider.get(), callSettingsMapperProvider.get(), currentUserInfoProvider.get());
  }

  public static AddProductViewModel_Factory create(
      Provider<ProductPublishStrategyRepository> productPublishStrategyRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PublishStrategyTariffInfoTextMapper> publishStrategyTariffInfoTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider,
      Provider<AddProductAdditionPublishFlowAnalytics> additionPublishFlowAnalyticsProvider,
      Provider<AddProductCallSettingsMapper> callSettingsMapperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new AddProductViewModel_Factory(productPublishStrategyRepositoryProvider, schedulersFactoryProvider, resourceProvider, publishStrategyTariffInfoTextMapperProvider, costFormatterProvider, storeTariffActionHandlerProvider, additionPublishFlowAnalyticsProvider, callSettingsMapperProvider, currentUserInfoProvider);
  }

  /**
   * Lets callers that already hold all nine objects build the view model without providers.
   * Because get() routes through here, a change to the AddProductViewModel constructor has to be
   * reflected in this signature, in get(), in create and in the constructor together.
   */
  public static AddProductViewModel newInstance(
      ProductPublishStrategyRepository productPublishStrategyRepository,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      PublishStrategyTariffInfoTextMapper publishStrategyTariffInfoTextMapper,
      CostFormatter costFormatter, StoreTariffActionHandler storeTariffActionHandler,
      AddProductAdditionPublishFlowAnalytics additionPublishFlowAnalytics,
      AddProductCallSettingsMapper callSettingsMapper,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new AddProductViewModel(productPublishStrategyRepository, schedulersFactory, resourceProvider, publishStrategyTariffInfoTextMapper, costFormatter, storeTariffActionHandler, additionPublishFlowAnalytics, callSettingsMapper, currentUserInfoProvider);
  }
}
