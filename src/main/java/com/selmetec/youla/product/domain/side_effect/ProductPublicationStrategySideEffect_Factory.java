/*
 * Builds ProductPublicationStrategySideEffect objects from providers of the publish-strategy
 * repository, a SchedulersFactory and the tariff info text mapper. The constructor or create
 * stores the three providers. get resolves them and passes the results to newInstance, which calls
 * the side effect's constructor. No instance is kept, so every get call creates a fresh side
 * effect with whatever the providers return at that moment.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.product.ProductPublishStrategyRepository;
import com.selmetec.youla.product.presentation.add_product.mapper.PublishStrategyTariffInfoTextMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductPublicationStrategySideEffect_Factory implements Factory<ProductPublicationStrategySideEffect> {
  /**
   * Providers are stored rather than resolved at construction, so no dependency is created until
   * the first get call.
   */
  private final Provider<ProductPublishStrategyRepository> publishStrategyRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PublishStrategyTariffInfoTextMapper> tariffInfoTextMapperProvider;

  public ProductPublicationStrategySideEffect_Factory(
      Provider<ProductPublishStrategyRepository> publishStrategyRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishStrategyTariffInfoTextMapper> tariffInfoTextMapperProvider) {
    this.publishStrategyRepositoryProvider = publishStrategyRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.tariffInfoTextMapperProvider = tariffInfoTextMapperProvider;
  }

  @Override
  public ProductPublicationStrategySideEffect get() {
    // Resolution runs repository, schedulers, mapper, left to right. An exception from one stops
    // the rest, and null results are passed through without checks.
    return newInstance(publishStrategyRepositoryProvider.get(), schedulersFactoryProvider.get(), tariffInfoTextMapperProvider.get());
  }

  public static ProductPublicationStrategySideEffect_Factory create(
      Provider<ProductPublishStrategyRepository> publishStrategyRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PublishStrategyTariffInfoTextMapper> tariffInfoTextMapperProvider) {
    return new ProductPublicationStrategySideEffect_Factory(publishStrategyRepositoryProvider, schedulersFactoryProvider, tariffInfoTextMapperProvider);
  }

  /**
   * Direct path that skips the providers. Its parameter order must match the
   * ProductPublicationStrategySideEffect constructor it forwards to.
   */
  public static ProductPublicationStrategySideEffect newInstance(
      ProductPublishStrategyRepository publishStrategyRepository,
      SchedulersFactory schedulersFactory,
      PublishStrategyTariffInfoTextMapper tariffInfoTextMapper) {
    return new ProductPublicationStrategySideEffect(publishStrategyRepository, schedulersFactory, tariffInfoTextMapper);
  }
}
