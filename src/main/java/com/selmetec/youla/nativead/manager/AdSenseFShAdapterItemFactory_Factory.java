/*
 * A Dagger factory for AdSenseFShAdapterItemFactory, which needs no dependencies. create always
 * returns the same factory object, and each get builds a new item factory.
 */
package com.selmetec.youla.nativead.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AdSenseFShAdapterItemFactory_Factory implements Factory<AdSenseFShAdapterItemFactory> {
  @Override
  public AdSenseFShAdapterItemFactory get() {
    return newInstance();
  }

  public static AdSenseFShAdapterItemFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdSenseFShAdapterItemFactory newInstance() {
    return new AdSenseFShAdapterItemFactory();
  }

  private static final class InstanceHolder {
    /**
     * A static nested holder defers creating this shared factory until create first touches it,
     * and class initialization guarantees a single instance.
     */
    private static final AdSenseFShAdapterItemFactory_Factory INSTANCE = new AdSenseFShAdapterItemFactory_Factory();
  }
}
