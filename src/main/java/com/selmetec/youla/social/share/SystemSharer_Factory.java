package com.selmetec.youla.social.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The sharer takes no dependencies, so every get() builds a new SystemSharer and create() hands
 * out one shared factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemSharer_Factory implements Factory<SystemSharer> {
  @Override
  public SystemSharer get() {
    return newInstance();
  }

  public static SystemSharer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemSharer newInstance() {
    return new SystemSharer();
  }

  private static final class InstanceHolder {
    private static final SystemSharer_Factory INSTANCE = new SystemSharer_Factory();
  }
}
