/*
 * Dagger factory for a mapper with no dependencies. create returns one shared factory, built
 * lazily in a holder class, while each get returns a new GeoObjectToExtendedLocationMapper.
 */
package com.selmetec.youla.models;

import dagger.internal.Factory;

public final class GeoObjectToExtendedLocationMapper_Factory implements Factory<GeoObjectToExtendedLocationMapper> {
  @Override
  public GeoObjectToExtendedLocationMapper get() {
    return newInstance();
  }

  public static GeoObjectToExtendedLocationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoObjectToExtendedLocationMapper newInstance() {
    return new GeoObjectToExtendedLocationMapper();
  }

  private static final class InstanceHolder {
    private static final GeoObjectToExtendedLocationMapper_Factory INSTANCE = new GeoObjectToExtendedLocationMapper_Factory();
  }
}
