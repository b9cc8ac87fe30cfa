/*
 * Supplies ProductReducer instances to Dagger's object graph: the constructor or create() captures
 * four providers, and each get() pulls one dependency from each and hands them to newInstance,
 * which calls the reducer's constructor. The activity scope name recorded on the class is metadata
 * only; the factory holds no built reducer, so it never returns a previously built one.
 */
package com.selmetec.youla.product.domain;

import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductReducer_Factory implements Factory<ProductReducer> {
  /**
   * Providers are stored without null checks; a null one fails with NullPointerException only when
   * get() dereferences it.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider;

  public ProductReducer_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider) {
    this.abConfigProvider = abConfigProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.vasIdToVasTypeMapperProvider = vasIdToVasTypeMapperProvider;
  }

  @Override
  public ProductReducer get() {
    // Arguments evaluate left to right, so the config provider is resolved first; if, say, the
    // third provider throws, the first two objects are already fetched, no reducer is built and
    // the exception propagates to the caller.
    return newInstance(abConfigProvider.get(), dateTimeFormatterProvider.get(), resourceProvider.get(), vasIdToVasTypeMapperProvider.get());
  }

  public static ProductReducer_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider) {
    return new ProductReducer_Factory(abConfigProvider, dateTimeFormatterProvider, resourceProvider, vasIdToVasTypeMapperProvider);
  }

  public static ProductReducer newInstance(AbConfigProvider abConfigProvider,
      DateTimeFormatter dateTimeFormatter, ResourceProvider resourceProvider,
      VasIdToVasTypeMapper vasIdToVasTypeMapper) {
    return new ProductReducer(abConfigProvider, dateTimeFormatter, resourceProvider, vasIdToVasTypeMapper);
  }
}
