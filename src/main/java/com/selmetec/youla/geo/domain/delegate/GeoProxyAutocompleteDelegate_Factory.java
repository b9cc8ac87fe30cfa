/*
 * A Dagger factory for GeoProxyAutocompleteDelegate, which has no injected dependencies. The
 * factory itself is one shared instance reached through create(). Each get() still builds a new
 * delegate, so a caller that wants a single delegate must hold on to the one it gets.
 */
package com.selmetec.youla.geo.domain.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeoProxyAutocompleteDelegate_Factory implements Factory<GeoProxyAutocompleteDelegate> {
  @Override
  public GeoProxyAutocompleteDelegate get() {
    return newInstance();
  }

  public static GeoProxyAutocompleteDelegate_Factory create() {
    return FactoryHolder.INSTANCE;
  }

  public static GeoProxyAutocompleteDelegate newInstance() {
    return new GeoProxyAutocompleteDelegate();
  }

  private static final class FactoryHolder {
    private static final GeoProxyAutocompleteDelegate_Factory INSTANCE = new GeoProxyAutocompleteDelegate_Factory();
  }
}
