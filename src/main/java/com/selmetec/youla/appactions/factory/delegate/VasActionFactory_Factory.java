/*
 * Builds VasActionFactory objects, which take no dependencies, so the factory is stateless and
 * create hands out one shared instance instead of allocating.
 */
package com.selmetec.youla.appactions.factory.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasActionFactory_Factory implements Factory<VasActionFactory> {
  @Override
  public VasActionFactory get() {
    // Unlike create, get allocates on every call, so two get calls return two distinct
    // VasActionFactory objects.
    return new VasActionFactory();
  }

  public static VasActionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link VasActionFactory#VasActionFactory()}. */
  public static VasActionFactory newInstance() {
    return new VasActionFactory();
  }

  private static final class InstanceHolder {
    static final VasActionFactory_Factory INSTANCE = new VasActionFactory_Factory();
  }
}
