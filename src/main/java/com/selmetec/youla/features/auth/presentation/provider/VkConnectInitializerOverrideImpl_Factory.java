/*
 * Builds VkConnectInitializerOverrideImpl objects, which need no dependencies, so one factory
 * serves all callers.
 */
package com.selmetec.youla.features.auth.presentation.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkConnectInitializerOverrideImpl_Factory
    implements Factory<VkConnectInitializerOverrideImpl> {
  @Override
  public VkConnectInitializerOverrideImpl get() {
    // Returns a new object on each call; only the factory is shared.
    return newInstance();
  }

  public static VkConnectInitializerOverrideImpl_Factory create() {
    // Returns the one shared factory held by InstanceHolder. The JVM creates it on first access to
    // that class, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static VkConnectInitializerOverrideImpl newInstance() {
    return new VkConnectInitializerOverrideImpl();
  }

  private static final class InstanceHolder {
    private static final VkConnectInitializerOverrideImpl_Factory INSTANCE = new VkConnectInitializerOverrideImpl_Factory();
  }
}
