/*
 * Dagger factory for ActivityTrackerImpl, which takes no dependencies. create() returns one shared
 * factory, yet get() builds a new tracker on each call.
 */
package com.selmetec.youla.lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityTrackerImpl_Factory implements Factory<ActivityTrackerImpl> {
  @Override
  public ActivityTrackerImpl get() {
    return newInstance();
  }

  public static ActivityTrackerImpl_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ActivityTrackerImpl newInstance() {
    return new ActivityTrackerImpl();
  }

  // Holder idiom: INSTANCE is created only when create() first touches this class, and the JVM
  // runs that class initialization once.
  private static final class SingletonHolder {
    private static final ActivityTrackerImpl_Factory INSTANCE = new ActivityTrackerImpl_Factory();
  }
}
