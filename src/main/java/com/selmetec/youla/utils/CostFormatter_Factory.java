/*
 * Dagger factory for CostFormatter. create() stores the ResourceProvider provider, and each get()
 * reads it and calls newInstance, which calls the constructor directly. The empty scope metadata
 * means no scope is recorded for this binding.
 */
package com.selmetec.youla.utils;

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
public final class CostFormatter_Factory implements Factory<CostFormatter> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private CostFormatter_Factory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CostFormatter get() {
    // The provider is queried on every call, so each call returns a new formatter.
    return newInstance(resourceProviderProvider.get());
  }

  public static CostFormatter_Factory create(Provider<ResourceProvider> resourceProviderProvider) {
    return new CostFormatter_Factory(resourceProviderProvider);
  }

  public static CostFormatter newInstance(ResourceProvider resourceProvider) {
    return new CostFormatter(resourceProvider);
  }
}
