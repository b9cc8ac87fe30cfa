/*
 * Supplies GeoProxyMapper objects, which have no dependencies; create() hands out one shared
 * factory, and get() builds a fresh mapper each time.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper;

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
public final class GeoProxyMapper_Factory implements Factory<GeoProxyMapper> {
  @Override
  public GeoProxyMapper get() {
    return newInstance();
  }

  public static GeoProxyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoProxyMapper newInstance() {
    return new GeoProxyMapper();
  }

  // Initialized once, on the first call to create().
  private static final class InstanceHolder {
    private static final GeoProxyMapper_Factory INSTANCE = new GeoProxyMapper_Factory();
  }
}
