/*
 * Produces ProductAutoRenewalSideEffect instances from five injected providers. The constructor
 * and the static create() are interchangeable ways to capture the providers; get() then resolves
 * all five in field order, and newInstance forwards them to the side effect's constructor. Only
 * the captured provider references are shared between calls; each get() constructs a fresh object,
 * so this class by itself does not limit the side effect to one per activity.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.product.data.auto_renewal.ProductAutoRenewalRepository;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductAutoRenewalSideEffect_Factory implements Factory<ProductAutoRenewalSideEffect> {
  /**
   * All five providers are final and assigned once in the constructor, so a factory's wiring
   * cannot change after creation.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ProductAutoRenewalRepository> productAutoRenewalRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ProductAutoRenewalSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ProductAutoRenewalRepository> productAutoRenewalRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.abConfigProvider = abConfigProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.productAutoRenewalRepositoryProvider = productAutoRenewalRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductAutoRenewalSideEffect get() {
    // The five get() calls run left to right; for example, if the repository provider (third)
    // throws, config and formatter have already been resolved, the resource and schedulers
    // providers are never asked, and no side effect is built.
    return newInstance(abConfigProvider.get(), dateTimeFormatterProvider.get(), productAutoRenewalRepositoryProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductAutoRenewalSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ProductAutoRenewalRepository> productAutoRenewalRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductAutoRenewalSideEffect_Factory(abConfigProvider, dateTimeFormatterProvider, productAutoRenewalRepositoryProvider, resourceProvider, schedulersFactoryProvider);
  }

  /**
   * Parameter order here must match the target constructor's order; the five types are all
   * distinct, so a mismatched call fails to compile rather than miswiring.
   */
  public static ProductAutoRenewalSideEffect newInstance(AbConfigProvider abConfigProvider,
      DateTimeFormatter dateTimeFormatter,
      ProductAutoRenewalRepository productAutoRenewalRepository, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory) {
    return new ProductAutoRenewalSideEffect(abConfigProvider, dateTimeFormatter, productAutoRenewalRepository, resourceProvider, schedulersFactory);
  }
}
