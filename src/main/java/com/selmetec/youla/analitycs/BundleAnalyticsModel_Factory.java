package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * BundleAnalyticsModel needs no dependencies, so a single factory is shared.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleAnalyticsModel_Factory implements Factory<BundleAnalyticsModel> {
  @Override
  public BundleAnalyticsModel get() {
    return newInstance();
  }

  public static BundleAnalyticsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleAnalyticsModel newInstance() {
    return new BundleAnalyticsModel();
  }

  // Initialized lazily on the first create(). Class initialization guarantees a single INSTANCE
  // across threads.
  private static final class InstanceHolder {
    private static final BundleAnalyticsModel_Factory INSTANCE = new BundleAnalyticsModel_Factory();
  }
}
