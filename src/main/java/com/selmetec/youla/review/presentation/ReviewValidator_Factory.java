/*
 * Supplies ReviewValidator objects built around a single ResourceProvider, either through a stored
 * provider in get() or from a given value in newInstance.
 */
package com.selmetec.youla.review.presentation;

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
public final class ReviewValidator_Factory implements Factory<ReviewValidator> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private ReviewValidator_Factory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public ReviewValidator get() {
    // Resolves the resource provider on each call and returns a fresh validator, since nothing is
    // cached here.
    return new ReviewValidator(resourceProviderProvider.get());
  }

  public static ReviewValidator_Factory create(
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ReviewValidator_Factory(resourceProviderProvider);
  }

  // Skips the provider entirely; the caller owns the ResourceProvider passed in.
  public static ReviewValidator newInstance(ResourceProvider resourceProvider) {
    return new ReviewValidator(resourceProvider);
  }
}
