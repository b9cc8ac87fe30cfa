/*
 * Builds AuthAnalytics objects for injection. The trackerProvider field supplies an
 * AnalyticsHolder, which newInstance passes to the AuthAnalytics constructor. create() wraps the
 * given provider in a new factory, and nothing is cached between get() calls, so each call yields
 * a separate AuthAnalytics.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthAnalytics_Factory implements Factory<AuthAnalytics> {
  private final Provider<AnalyticsHolder> trackerProvider;

  public AuthAnalytics_Factory(Provider<AnalyticsHolder> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthAnalytics get() {
    // AnalyticsHolder is resolved from trackerProvider on every call.
    return newInstance(trackerProvider.get());
  }

  public static AuthAnalytics_Factory create(Provider<AnalyticsHolder> trackerProvider) {
    return new AuthAnalytics_Factory(trackerProvider);
  }

  public static AuthAnalytics newInstance(AnalyticsHolder tracker) {
    return new AuthAnalytics(tracker);
  }
}
