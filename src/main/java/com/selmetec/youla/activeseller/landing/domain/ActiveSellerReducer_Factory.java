/*
 * Supplies ActiveSellerReducer instances, which need no dependencies, so get simply constructs a
 * new one on each call.
 */
package com.selmetec.youla.activeseller.landing.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerReducer_Factory implements Factory<ActiveSellerReducer> {
  @Override
  public ActiveSellerReducer get() {
    return newInstance();
  }

  public static ActiveSellerReducer_Factory create() {
    // Returns one shared factory held in InstanceHolder, which the JVM creates lazily on first
    // access through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static ActiveSellerReducer newInstance() {
    return new ActiveSellerReducer();
  }

  private static final class InstanceHolder {
    private static final ActiveSellerReducer_Factory INSTANCE = new ActiveSellerReducer_Factory();
  }
}
