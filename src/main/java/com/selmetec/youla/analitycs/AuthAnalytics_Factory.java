package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for AuthAnalytics. Each get() constructs one more instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthAnalytics_Factory implements Factory<AuthAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public AuthAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthAnalytics get() {
    // YTracker is resolved from trackerProvider on every call.
    return newInstance(trackerProvider.get());
  }

  public static AuthAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new AuthAnalytics_Factory(trackerProvider);
  }

  public static AuthAnalytics newInstance(YTracker tracker) {
    return new AuthAnalytics(tracker);
  }
}
