/*
 * Turns a Bundle binding into BundleAnalyticsModel objects: the factory stores only
 * bundleProvider, and get() passes the resolved Bundle to newInstance. No import names Bundle, so
 * the name resolves to the type declared in this package, not to android.os.Bundle.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() builds a new BundleAnalyticsModel around the Bundle tracker the
 * provider returns at that moment.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleAnalyticsModel_Factory implements Factory<BundleAnalyticsModel> {
  private final Provider<Bundle> bundleProvider;

  public BundleAnalyticsModel_Factory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public BundleAnalyticsModel get() {
    return newInstance(bundleProvider.get());
  }

  public static BundleAnalyticsModel_Factory create(Provider<Bundle> bundleProvider) {
    return new BundleAnalyticsModel_Factory(bundleProvider);
  }

  public static BundleAnalyticsModel newInstance(Bundle bundle) {
    return new BundleAnalyticsModel(bundle);
  }
}
