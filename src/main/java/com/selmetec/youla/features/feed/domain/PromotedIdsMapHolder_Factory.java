/*
 * Dagger factory that builds PromotedIdsMapHolder with its no-argument constructor. Every create()
 * call returns the same factory object, while the singleton scope metadata leaves caching of the
 * built holder to the component.
 */
package com.selmetec.youla.features.feed.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PromotedIdsMapHolder_Factory implements Factory<PromotedIdsMapHolder> {
  @Override
  public PromotedIdsMapHolder get() {
    // Builds a fresh holder on every call, because the factory keeps no holder of its own.
    return newInstance();
  }

  public static PromotedIdsMapHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotedIdsMapHolder newInstance() {
    return new PromotedIdsMapHolder();
  }

  /**
   * Lazy holder idiom: INSTANCE is created only when create() first touches this class, and class
   * initialization runs once even across threads.
   */
  private static final class InstanceHolder {
    static final PromotedIdsMapHolder_Factory INSTANCE = new PromotedIdsMapHolder_Factory();
  }
}
