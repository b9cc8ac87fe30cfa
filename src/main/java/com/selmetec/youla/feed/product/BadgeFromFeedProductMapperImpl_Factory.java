/*
 * Supplies BadgeFromFeedProductMapperImpl, which has no dependencies, so one stateless factory
 * object is shared by all callers.
 */
package com.selmetec.youla.feed.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BadgeFromFeedProductMapperImpl_Factory implements Factory<BadgeFromFeedProductMapperImpl> {
  @Override
  public BadgeFromFeedProductMapperImpl get() {  
    return newInstance();
  }

  public static BadgeFromFeedProductMapperImpl_Factory create() {  
    // The holder class creates the factory on first call only; get() still returns a fresh mapper
    // every time.
    return InstanceHolder.INSTANCE;
  }

  public static BadgeFromFeedProductMapperImpl newInstance() {  
    return new BadgeFromFeedProductMapperImpl();
  }

  private static final class InstanceHolder {
    static final BadgeFromFeedProductMapperImpl_Factory INSTANCE = new BadgeFromFeedProductMapperImpl_Factory();
  }
}
