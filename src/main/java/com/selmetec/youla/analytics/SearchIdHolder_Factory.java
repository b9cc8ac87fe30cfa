/*
 * Dagger factory for SearchIdHolder, which needs no dependencies. create() returns one shared
 * factory held in a lazily loaded nested class.
 */
package com.selmetec.youla.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchIdHolder_Factory implements Factory<SearchIdHolder> {
  @Override
  public SearchIdHolder get() {
    // get() and newInstance() still construct a fresh holder on each call.
    return newInstance();
  }

  public static SearchIdHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchIdHolder newInstance() {
    return new SearchIdHolder();
  }

  private static final class InstanceHolder {
    static final SearchIdHolder_Factory INSTANCE = new SearchIdHolder_Factory();
  }
}
