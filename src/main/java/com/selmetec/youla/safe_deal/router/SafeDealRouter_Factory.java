/*
 * Creates SafeDealRouter instances for dependency injection: each get() asks the activity provider
 * for a SafeDealActivity and hands it to a new router. create() binds a provider to a factory, and
 * newInstance() builds a router from an activity already at hand.
 */
package com.selmetec.youla.safe_deal.router;

import com.selmetec.youla.safe_deal.SafeDealActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafeDealRouter_Factory implements Factory<SafeDealRouter> {
  private final Provider<SafeDealActivity> activityProvider;

  private SafeDealRouter_Factory(Provider<SafeDealActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SafeDealRouter get() {
    // No instance is reused here; each call builds a fresh router.
    return newInstance(activityProvider.get());
  }

  public static SafeDealRouter_Factory create(
      Provider<SafeDealActivity> activityProvider) {
    return new SafeDealRouter_Factory(activityProvider);
  }

  public static SafeDealRouter newInstance(SafeDealActivity activity) {
    return new SafeDealRouter(activity);
  }
}
