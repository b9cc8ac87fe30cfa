/*
 * Creates ActivityTrackerImpl instances, which need no dependencies.
 */
package com.selmetec.youla.core.impl.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityTrackerImpl_Factory implements Factory<ActivityTrackerImpl> {
  @Override
  public ActivityTrackerImpl get() {
    return newInstance();
  }

  public static ActivityTrackerImpl_Factory create() {
    // Returns one shared factory held in a lazily loaded nested class, because a factory with no
    // providers has no state; get still builds a new tracker on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ActivityTrackerImpl newInstance() {
    return new ActivityTrackerImpl();
  }

  private static final class InstanceHolder {
    static final ActivityTrackerImpl_Factory INSTANCE = new ActivityTrackerImpl_Factory();
  }
}
