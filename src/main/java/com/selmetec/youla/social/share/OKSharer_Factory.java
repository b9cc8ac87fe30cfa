package com.selmetec.youla.social.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: each get() creates a new OKSharer, which takes no dependencies; create() hands out one
 * shared factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OKSharer_Factory implements Factory<OKSharer> {
  @Override
  public OKSharer get() {
    return newInstance();
  }

  public static OKSharer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OKSharer newInstance() {
    return new OKSharer();
  }

  private static final class InstanceHolder {
    private static final OKSharer_Factory INSTANCE = new OKSharer_Factory();
  }
}
