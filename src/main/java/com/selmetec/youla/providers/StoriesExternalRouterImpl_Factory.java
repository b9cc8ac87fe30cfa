/*
 * Provides StoriesExternalRouterImpl to Dagger for a type that needs no dependencies. create
 * always returns the single stateless factory kept in InstanceHolder, while get and newInstance
 * construct a new router on every call.
 */
package com.selmetec.youla.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesExternalRouterImpl_Factory implements Factory<StoriesExternalRouterImpl> {
  @Override
  public StoriesExternalRouterImpl get() {
    return newInstance();
  }

  public static StoriesExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoriesExternalRouterImpl newInstance() {
    return new StoriesExternalRouterImpl();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which gives lazy, thread-safe initialisation
     * without locks.
     */
    static final StoriesExternalRouterImpl_Factory INSTANCE = new StoriesExternalRouterImpl_Factory();
  }
}
