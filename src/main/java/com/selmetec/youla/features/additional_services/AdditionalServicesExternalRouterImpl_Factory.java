/*
 * Supplies AdditionalServicesExternalRouterImpl, which takes no dependencies, so a single factory
 * object is enough. create() returns a lazily created shared factory, and each get() builds a new
 * router through newInstance().
 */
package com.selmetec.youla.features.additional_services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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

  // The holder class postpones creating the shared factory until create() first reads INSTANCE.
  // JVM class initialization makes that creation happen only once without explicit locking.
  private static final class InstanceHolder {
    private static final AdditionalServicesExternalRouterImpl_Factory INSTANCE = new AdditionalServicesExternalRouterImpl_Factory();
  }
}
