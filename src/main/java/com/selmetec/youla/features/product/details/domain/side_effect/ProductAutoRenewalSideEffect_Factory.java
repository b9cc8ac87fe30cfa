/*
 * Builds ProductAutoRenewalSideEffect objects for Dagger from five held providers. create() stores
 * the providers in a new factory. Each get() resolves all five providers in declaration order and
 * forwards the results to newInstance(), which calls the constructor once. Nothing is cached
 * between calls, and the factory never changes its providers after construction.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is recorded as metadata only. get() below always creates a fresh object, so any
 * reuse within a scope has to come from whoever holds this factory.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductAutoRenewalSideEffect_Factory implements Factory<ProductAutoRenewalSideEffect> {
  /**
   * The field is named after the type it supplies. It holds a Provider of AbConfigProvider, so
   * calling get() on it yields the config object itself.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ProductAutoRenewalRepository> autoRenewalRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The constructor is private, so factories come only from create(). The parameter order here is
   * the order get() and newInstance() rely on.
   */
  private ProductAutoRenewalSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ProductAutoRenewalRepository> autoRenewalRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.abConfigProvider = abConfigProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.autoRenewalRepositoryProvider = autoRenewalRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductAutoRenewalSideEffect get() {
    // Each call to get() asks all five providers again. A provider that returns a new object each
    // time therefore gives every side effect its own formatter, repository and so on. A failure in
    // any provider stops construction before the constructor runs.
    return newInstance(abConfigProvider.get(), dateTimeFormatterProvider.get(), autoRenewalRepositoryProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * create() takes the providers in the same order as the private constructor and adds nothing
   * beyond wrapping them.
   */
  public static ProductAutoRenewalSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ProductAutoRenewalRepository> autoRenewalRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductAutoRenewalSideEffect_Factory(abConfigProvider, dateTimeFormatterProvider, autoRenewalRepositoryProvider, resourceProvider, schedulersFactoryProvider);
  }

  /**
   * The arguments go to the constructor in the order received. All five have distinct types, so
   * passing them in the wrong order would not compile.
   */
  public static ProductAutoRenewalSideEffect newInstance(AbConfigProvider abConfigProvider,
      DateTimeFormatter dateTimeFormatter, ProductAutoRenewalRepository autoRenewalRepository,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory) {
    return new ProductAutoRenewalSideEffect(abConfigProvider, dateTimeFormatter, autoRenewalRepository, resourceProvider, schedulersFactory);
  }
}
