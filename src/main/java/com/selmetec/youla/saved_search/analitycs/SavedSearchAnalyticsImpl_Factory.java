/*
 * Dagger factory that creates SavedSearchAnalyticsImpl from an AnalyticsHolder supplied through a
 * Provider. create() returns a new factory on each call, and get() builds a new analytics object
 * on each call.
 */
package com.selmetec.youla.saved_search.analitycs;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchAnalyticsImpl_Factory implements Factory<SavedSearchAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public SavedSearchAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public SavedSearchAnalyticsImpl get() {
    // The holder is fetched here rather than when the factory is constructed, so it does not have
    // to exist until the first get().
    return newInstance(holderProvider.get());
  }

  public static SavedSearchAnalyticsImpl_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new SavedSearchAnalyticsImpl_Factory(holderProvider);
  }

  public static SavedSearchAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new SavedSearchAnalyticsImpl(holder);
  }
}
