/*
 * Supplies MetaFromFeedProductMapperImpl, which has no dependencies, so one stateless factory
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
public final class MetaFromFeedProductMapperImpl_Factory implements Factory<MetaFromFeedProductMapperImpl> {
  @Override
  public MetaFromFeedProductMapperImpl get() {  
    return newInstance();
  }

  public static MetaFromFeedProductMapperImpl_Factory create() {  
    // The holder class creates the factory on first call only; get() still returns a fresh mapper
    // every time.
    return InstanceHolder.INSTANCE;
  }

  public static MetaFromFeedProductMapperImpl newInstance() {  
    return new MetaFromFeedProductMapperImpl();
  }

  private static final class InstanceHolder {
    static final MetaFromFeedProductMapperImpl_Factory INSTANCE = new MetaFromFeedProductMapperImpl_Factory();
  }
}
