/*
 * Dagger factory for MapViewFactory, which has no dependencies. create() always returns the same
 * lazily created factory, while get() constructs a new MapViewFactory on every call.
 */
package com.selmetec.youla.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MapViewFactory_Factory implements Factory<MapViewFactory> {
  @Override
  public MapViewFactory get() {
    return newInstance();
  }

  public static MapViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapViewFactory newInstance() {
    return new MapViewFactory();
  }

  private static final class InstanceHolder {
    private static final MapViewFactory_Factory INSTANCE = new MapViewFactory_Factory();
  }
}
