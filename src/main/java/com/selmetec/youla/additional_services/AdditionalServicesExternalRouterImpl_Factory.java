/*
 * Factory for AdditionalServicesExternalRouterImpl, which has no dependencies, so get() just calls
 * the no-argument constructor. create() always returns the same shared factory, yet each get()
 * still returns a new router.
 */
package com.selmetec.youla.additional_services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalServicesExternalRouterImpl_Factory implements Factory<AdditionalServicesExternalRouterImpl> {
  @Override
  public AdditionalServicesExternalRouterImpl get() {
    return newInstance();
  }

  public static AdditionalServicesExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdditionalServicesExternalRouterImpl newInstance() {
    return new AdditionalServicesExternalRouterImpl();
  }

  // The holder class is initialised on the first access from create(), which yields one lazily
  // built factory with thread safety guaranteed by JVM class initialisation.
  private static final class InstanceHolder {
    private static final AdditionalServicesExternalRouterImpl_Factory INSTANCE = new AdditionalServicesExternalRouterImpl_Factory();
  }
}
