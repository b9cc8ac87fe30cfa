/*
 * Builds AutoAnswerAdapterItemMapper objects for dependency injection from two providers, one for
 * a ResourceProvider and one for an AutoAnswerTimeFormatMapper. The static create method wraps the
 * providers. get resolves both providers and passes the results to newInstance, which calls the
 * mapper's constructor directly.
 */
package com.selmetec.youla.autoanswers.domain;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoAnswerAdapterItemMapper_Factory implements Factory<AutoAnswerAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AutoAnswerTimeFormatMapper> timeFormatMapperProvider;

  private AutoAnswerAdapterItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AutoAnswerTimeFormatMapper> timeFormatMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.timeFormatMapperProvider = timeFormatMapperProvider;
  }

  @Override
  public AutoAnswerAdapterItemMapper get() {
    // Each call asks both providers again, the resource provider first. Whether the mapper shares
    // its dependencies with other objects therefore depends on how those providers are bound.
    return newInstance(resourceProvider.get(), timeFormatMapperProvider.get());
  }

  public static AutoAnswerAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AutoAnswerTimeFormatMapper> timeFormatMapperProvider) {
    return new AutoAnswerAdapterItemMapper_Factory(resourceProvider, timeFormatMapperProvider);
  }

  public static AutoAnswerAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      AutoAnswerTimeFormatMapper timeFormatMapper) {
    return new AutoAnswerAdapterItemMapper(resourceProvider, timeFormatMapper);
  }
}
