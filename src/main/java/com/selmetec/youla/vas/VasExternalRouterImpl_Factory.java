/*
 * Dagger factory for VasExternalRouterImpl, which has no dependencies, so a single shared factory
 * instance serves every caller.
 */
package com.selmetec.youla.vas;

import dagger.internal.Factory;

public final class VasExternalRouterImpl_Factory implements Factory<VasExternalRouterImpl> {
  @Override
  public VasExternalRouterImpl get() {
    // The factory is shared, but each call still creates a new router.
    return newInstance();
  }

  public static VasExternalRouterImpl_Factory create() {
    // Returns the shared factory, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static VasExternalRouterImpl newInstance() {
    return new VasExternalRouterImpl();
  }

  private static final class InstanceHolder {
    private static final VasExternalRouterImpl_Factory INSTANCE = new VasExternalRouterImpl_Factory();
  }
}
