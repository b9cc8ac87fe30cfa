/*
 * Supplies ChatAntiFraudImpl-style analytics objects: create() keeps a Provider of
 * AnalyticsTracker, get() fetches a tracker from it and passes it to newInstance, and newInstance
 * constructs a new ChatAntiFraudAnalyticsImpl, so no instance is reused between calls.
 */
package com.selmetec.youla.messenger.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAntiFraudAnalyticsImpl_Factory implements Factory<ChatAntiFraudAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Private, so a factory can only be obtained through create().
   */
  private ChatAntiFraudAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChatAntiFraudAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static ChatAntiFraudAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new ChatAntiFraudAnalyticsImpl_Factory(trackerProvider);
  }

  /**
   * Callable without any provider, for code that already holds a tracker and wants the same
   * construction path get() uses.
   */
  public static ChatAntiFraudAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new ChatAntiFraudAnalyticsImpl(tracker);
  }
}
