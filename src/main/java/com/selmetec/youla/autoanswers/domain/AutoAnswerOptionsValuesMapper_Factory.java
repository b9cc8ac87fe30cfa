/*
 * Builds AutoAnswerOptionsValuesMapper objects from a ResourceProvider supplied through a
 * Provider. create wraps the provider, get resolves it and passes it to newInstance, and
 * newInstance calls the mapper constructor.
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
public final class AutoAnswerOptionsValuesMapper_Factory implements Factory<AutoAnswerOptionsValuesMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private AutoAnswerOptionsValuesMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AutoAnswerOptionsValuesMapper get() {
    // A fresh mapper is built on every call, with whatever resource provider the provider yields
    // at that moment.
    return newInstance(resourceProvider.get());
  }

  public static AutoAnswerOptionsValuesMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new AutoAnswerOptionsValuesMapper_Factory(resourceProvider);
  }

  public static AutoAnswerOptionsValuesMapper newInstance(ResourceProvider resourceProvider) {
    return new AutoAnswerOptionsValuesMapper(resourceProvider);
  }
}
