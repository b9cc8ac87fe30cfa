/*
 * A Dagger-generated factory that builds UserContactsAnalyticsImpl from an AnalyticsTracker
 * provider. No scope is recorded, so each get() call returns a new instance.
 */
package com.selmetec.youla.core.impl.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserContactsAnalyticsImpl_Factory implements Factory<UserContactsAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private UserContactsAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UserContactsAnalyticsImpl get() {
    // Pulls a tracker from the provider on every call and hands it to newInstance to build the
    // object.
    return newInstance(trackerProvider.get());
  }

  public static UserContactsAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new UserContactsAnalyticsImpl_Factory(trackerProvider);
  }

  public static UserContactsAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new UserContactsAnalyticsImpl(tracker);
  }
}
