/*
 * Builds TariffCategoriesMapper objects whose only dependency is a resource provider. create wraps
 * that provider in a new factory, and each get resolves it and passes it to newInstance, which
 * returns a new mapper.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffCategoriesMapper_Factory implements Factory<TariffCategoriesMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private TariffCategoriesMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffCategoriesMapper get() {
    return newInstance(resourceProvider.get());
  }

  // Unlike the factories without dependencies, this one has a field, so each call makes its own
  // factory rather than returning a shared one.
  public static TariffCategoriesMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new TariffCategoriesMapper_Factory(resourceProvider);
  }

  public static TariffCategoriesMapper newInstance(ResourceProvider resourceProvider) {
    return new TariffCategoriesMapper(resourceProvider);
  }
}
