/*
 * Supplies GeoProxyAutocompleteDelegate objects, which need no dependencies, so every factory call
 * just runs the no-argument constructor.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.delegate;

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
public final class GeoProxyAutocompleteDelegate_Factory implements Factory<GeoProxyAutocompleteDelegate> {
  @Override
  public GeoProxyAutocompleteDelegate get() {
    return newInstance();
  }

  public static GeoProxyAutocompleteDelegate_Factory create() {
    // The JVM initializes the holder class once, on first access, so all callers share one
    // factory. The delegate it yields is still new on each get().
    return InstanceHolder.INSTANCE;
  }

  public static GeoProxyAutocompleteDelegate newInstance() {
    return new GeoProxyAutocompleteDelegate();
  }

  private static final class InstanceHolder {
    private static final GeoProxyAutocompleteDelegate_Factory INSTANCE = new GeoProxyAutocompleteDelegate_Factory();
  }
}
