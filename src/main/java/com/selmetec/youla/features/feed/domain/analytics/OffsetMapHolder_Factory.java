/*
 * Dagger factory that builds OffsetMapHolder with its no-argument constructor. One shared factory
 * object serves every create() call, and get() itself returns a new holder each time despite the
 * singleton scope tag.
 */
package com.selmetec.youla.features.feed.domain.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OffsetMapHolder_Factory implements Factory<OffsetMapHolder> {
  @Override
  public OffsetMapHolder get() {
    return newInstance();
  }

  public static OffsetMapHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OffsetMapHolder newInstance() {
    return new OffsetMapHolder();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call through lazy class initialization.
     */
    static final OffsetMapHolder_Factory INSTANCE = new OffsetMapHolder_Factory();
  }
}
