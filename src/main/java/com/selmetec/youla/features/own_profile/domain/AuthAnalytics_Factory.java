/*
 * Dagger factory for AuthAnalytics: create wraps a YTracker provider once, and each get call
 * builds a fresh AuthAnalytics with a tracker resolved at that moment.
 */
package com.selmetec.youla.features.own_profile.domain;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AuthAnalytics_Factory implements Factory<AuthAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private AuthAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * No scope is declared, so every call returns a new instance.
   */
  @Override
  public AuthAnalytics get() {
    return new AuthAnalytics(trackerProvider.get());
  }

  public static AuthAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new AuthAnalytics_Factory(trackerProvider);
  }

  /**
   * Builds the object directly for callers that already hold a YTracker.
   */
  public static AuthAnalytics newInstance(YTracker tracker) {
    return new AuthAnalytics(tracker);
  }
}
