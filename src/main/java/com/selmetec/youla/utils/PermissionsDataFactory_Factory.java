/*
 * Dagger factory that builds PermissionsDataFactory from a ResourceProvider in the same package.
 * Nothing is cached, so each get call produces a new object.
 */
package com.selmetec.youla.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionsDataFactory_Factory implements Factory<PermissionsDataFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  public PermissionsDataFactory_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PermissionsDataFactory get() {
    // ResourceProvider's own factory is marked singleton, so the component may hand the same
    // provider to every instance built here.
    return newInstance(resourceProvider.get());
  }

  public static PermissionsDataFactory_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new PermissionsDataFactory_Factory(resourceProvider);
  }

  public static PermissionsDataFactory newInstance(ResourceProvider resourceProvider) {
    return new PermissionsDataFactory(resourceProvider);
  }
}
