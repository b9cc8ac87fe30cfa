/*
 * Creates AccountMatchingResultToUserItemMapper objects for Dagger, each built around a
 * ResourceProvider drawn from the stored provider when get runs. create captures that provider
 * once. get and the static newInstance share a single constructor call. No instance is cached, so
 * each request yields a new mapper.
 */
package com.selmetec.youla.auth.data.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountMatchingResultToUserItemMapper_Factory implements Factory<AccountMatchingResultToUserItemMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private AccountMatchingResultToUserItemMapper_Factory(
      Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public AccountMatchingResultToUserItemMapper get() {
    // The ResourceProvider is looked up on each call rather than once in create.
    return newInstance(resourceProviderProvider.get());
  }

  public static AccountMatchingResultToUserItemMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider) {
    return new AccountMatchingResultToUserItemMapper_Factory(resourceProviderProvider);
  }

  public static AccountMatchingResultToUserItemMapper newInstance(
      ResourceProvider resourceProvider) {
    return new AccountMatchingResultToUserItemMapper(resourceProvider);
  }
}
