/*
 * Dagger factory for AddProductViewModel with nine dependencies, each held as a provider. create()
 * stores the providers without calling them. Each get() then calls every provider once and passes
 * the results, in a fixed order, to newInstance, which calls the view model constructor. Because
 * providers are only called inside get(), a provider that fails does so when a view model is
 * requested, not when the factory is built.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapper;
import com.selmetec.youla.features.product.add_product.domain.AddProductAdditionPublishFlowAnalytics;
import com.selmetec.youla.features.product.add_product.domain.ProductPublishStrategyRepository;
import com.selmetec.youla.features.product.add_product.presentation.mapper.PublishStrategyTariffInfoTextMapper;
import com.selmetec.youla.store.common.util.StoreTariffActionHandler;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddProductViewModel_Factory implements Factory<AddProductViewModel>  {
  /**
   * Each provider field below matches one constructor parameter of AddProductViewModel. The fields
   * keep the same order as that parameter list.
   */
  private final Provider<ProductPublishStrategyRepository> productPublishStrategyRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The field has no "Provider" suffix, so its name differs from the other fields' pattern. It
   * still holds a provider of ResourceProvider, and its value is the third argument to the view
   * model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PublishStrategyTariffInfoTextMapper> publishStrategyTariffInfoTextMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider;

  private final Provider<AddProductAdditionPublishFlowAnalytics> addProductAdditionPublishFlowAnalyticsProvider;

  private final Provider<AddProductCallSettingsMapper> addProductCallSettingsMapperProvider;

  /**
   * Named like the dependency itself, but this field holds a provider of CurrentUserInfoProvider.
   * Its value is unwrapped and passed last.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * The constructor is private and only stores the nine providers. All construction goes through
   * create().
   */
  private AddProductViewModel_Factory(
      Provider<ProductPublishStrategyRepository> productPublishStrategyRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PublishStrategyTariffInfoTextMapper> publishStrategyTariffInfoTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider,
      Provider<AddProductAdditionPublishFlowAnalytics> addProductAdditionPublishFlowAnalyticsProvider,
      Provider<AddProductCallSettingsMapper> addProductCallSettingsMapperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.productPublishStrategyRepositoryProvider = productPublishStrategyRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.publishStrategyTariffInfoTextMapperProvider = publishStrategyTariffInfoTextMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.storeTariffActionHandlerProvider = storeTariffActionHandlerProvider;
    this.addProductAdditionPublishFlowAnalyticsProvider = addProductAdditionPublishFlowAnalyticsProvider;
    this.addProductCallSettingsMapperProvider = addProductCallSettingsMapperProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public AddProductViewModel get() {
    // The values are pulled in parameter order, from the repository first to the current user info
    // last, so providers are called in that order. No result is cached, so every call builds a new
    // view model from fresh provider values. Adding a dependency to the view model means adding a
    // field, a constructor parameter, a create() parameter, a get() argument and a newInstance()
    // parameter, all at the same position.
    return newInstance(productPublishStrategyRepositoryProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), publishStrategyTariffInfoTextMapperProvider.get(), costFormatterProvider.get(), storeTariffActionHandlerProvider.get(), addProductAdditionPublishFlowAnalyticsProvider.get(), addProductCallSettingsMapperProvider.get(), currentUserInfoProvider.get());
  }

  /**
   * Only wraps the given providers, and none of them is called at this point. The argument order
   * must match the private constructor's parameter order.
   */
  public static AddProductViewModel_Factory create(
      Provider<ProductPublishStrategyRepository> productPublishStrategyRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PublishStrategyTariffInfoTextMapper> publishStrategyTariffInfoTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider,
      Provider<AddProductAdditionPublishFlowAnalytics> addProductAdditionPublishFlowAnalyticsProvider,
      Provider<AddProductCallSettingsMapper> addProductCallSettingsMapperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new AddProductViewModel_Factory(productPublishStrategyRepositoryProvider, schedulersFactoryProvider, resourceProvider, publishStrategyTariffInfoTextMapperProvider, costFormatterProvider, storeTariffActionHandlerProvider, addProductAdditionPublishFlowAnalyticsProvider, addProductCallSettingsMapperProvider, currentUserInfoProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers. It is the single place
   * where the constructor is called, so get() and any direct caller share one argument order.
   */
  public static AddProductViewModel newInstance(
      ProductPublishStrategyRepository productPublishStrategyRepository,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      PublishStrategyTariffInfoTextMapper publishStrategyTariffInfoTextMapper,
      CostFormatter costFormatter, StoreTariffActionHandler storeTariffActionHandler,
      AddProductAdditionPublishFlowAnalytics addProductAdditionPublishFlowAnalytics,
      AddProductCallSettingsMapper addProductCallSettingsMapper,
      CurrentUserInfoProvider currentUserInfoProvider) {
    // The arguments are passed in exactly the order they are received, so this method's parameter
    // order must match the AddProductViewModel constructor.
    return new AddProductViewModel(productPublishStrategyRepository, schedulersFactory, resourceProvider, publishStrategyTariffInfoTextMapper, costFormatter, storeTariffActionHandler, addProductAdditionPublishFlowAnalytics, addProductCallSettingsMapper, currentUserInfoProvider);
  }
}
