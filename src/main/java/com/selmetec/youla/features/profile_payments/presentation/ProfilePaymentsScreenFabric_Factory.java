/*
 * Builds ProfilePaymentsScreenFabric objects from a ResourceProvider. get() reads the stored
 * provider once and passes the value to newInstance, which calls the constructor, so each get()
 * returns a new instance. ProfilePaymentsVm_Factory takes a provider of this type as its first
 * dependency.
 */
package com.selmetec.youla.features.profile_payments.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilePaymentsScreenFabric_Factory implements Factory<ProfilePaymentsScreenFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  private ProfilePaymentsScreenFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProfilePaymentsScreenFabric get() {
    // There is no caching or null check, so repeated calls create separate screen fabrics.
    return newInstance(resourceProvider.get());
  }

  public static ProfilePaymentsScreenFabric_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProfilePaymentsScreenFabric_Factory(resourceProvider);
  }

  public static ProfilePaymentsScreenFabric newInstance(ResourceProvider resourceProvider) {
    return new ProfilePaymentsScreenFabric(resourceProvider);
  }
}
