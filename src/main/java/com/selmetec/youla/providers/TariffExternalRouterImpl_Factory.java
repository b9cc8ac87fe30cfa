/*
 * Supplies TariffExternalRouterImpl objects that need no dependencies. One stateless factory
 * instance is shared, and each get call constructs a new router.
 */
package com.selmetec.youla.providers;

import dagger.internal.Factory;

public final class TariffExternalRouterImpl_Factory implements Factory<TariffExternalRouterImpl> {
  @Override
  public TariffExternalRouterImpl get() {
    return newInstance();
  }

  public static TariffExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffExternalRouterImpl newInstance() {
    return new TariffExternalRouterImpl();
  }

  /**
   * The JVM initializes the holder class on first use, which happens when create is called. That
   * first access creates the single INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TariffExternalRouterImpl_Factory INSTANCE = new TariffExternalRouterImpl_Factory();
  }
}
