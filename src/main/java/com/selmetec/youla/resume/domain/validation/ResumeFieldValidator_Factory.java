/*
 * Dagger factory that creates ResumeFieldValidator from a ResourceProvider. create() stores the
 * provider, and each get() resolves it and returns a new, unscoped validator. newInstance is the
 * static path for callers that already hold a ResourceProvider.
 */
package com.selmetec.youla.resume.domain.validation;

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
public final class ResumeFieldValidator_Factory implements Factory<ResumeFieldValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  private ResumeFieldValidator_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ResumeFieldValidator get() {
    // The resource provider is looked up on every call rather than once, so each validator
    // receives whatever the binding yields at that time.
    return newInstance(resourceProvider.get());
  }

  public static ResumeFieldValidator_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ResumeFieldValidator_Factory(resourceProvider);
  }

  public static ResumeFieldValidator newInstance(ResourceProvider resourceProvider) {
    return new ResumeFieldValidator(resourceProvider);
  }
}
