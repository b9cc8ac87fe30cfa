/*
 * Provides ActiveSellerVasReducer, which takes no dependencies; create() hands out the single
 * factory from InstanceHolder and get() constructs a new, unscoped reducer on every call.
 */
package com.selmetec.youla.active_seller_vas.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasReducer_Factory implements Factory<ActiveSellerVasReducer> {
  @Override
  public ActiveSellerVasReducer get() {
    return newInstance();
  }

  public static ActiveSellerVasReducer_Factory create() {
    return ActiveSellerVasReducer_Factory.InstanceHolder.INSTANCE;
  }

  public static ActiveSellerVasReducer newInstance() {
    return new ActiveSellerVasReducer();
  }

  /**
   * Initialised lazily on first use; class initialisation makes that one-time creation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ActiveSellerVasReducer_Factory INSTANCE = new ActiveSellerVasReducer_Factory();
  }
}
