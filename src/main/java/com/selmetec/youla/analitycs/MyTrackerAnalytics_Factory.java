package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MyTrackerAnalytics. The Singleton scope metadata means the component caches
 * the result, so get() here is not called once per injection. The class takes no dependencies,
 * so create() hands out one shared factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MyTrackerAnalytics_Factory implements Factory<MyTrackerAnalytics> {
  @Override
  public MyTrackerAnalytics get() {
    return newInstance();
  }

  public static MyTrackerAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyTrackerAnalytics newInstance() {
    return new MyTrackerAnalytics();
  }

  private static final class InstanceHolder {
    private static final MyTrackerAnalytics_Factory INSTANCE = new MyTrackerAnalytics_Factory();
  }
}
