/*
 * Builds ActionOrderPageAnalytics instances for Dagger: create wraps a tracker provider, and each
 * get asks that provider for a tracker and passes it to newInstance, which calls the public
 * constructor.
 */
package com.selmetec.youla.features.order.domain;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionOrderPageAnalytics_Factory implements Factory<ActionOrderPageAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private ActionOrderPageAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ActionOrderPageAnalytics get() {
    // Nothing is cached here; each get makes a new instance, and any reuse depends on the provider
    // and the scope around it.
    return newInstance(trackerProvider.get());
  }

  public static ActionOrderPageAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new ActionOrderPageAnalytics_Factory(trackerProvider);
  }

  public static ActionOrderPageAnalytics newInstance(YTracker tracker) {
    return new ActionOrderPageAnalytics(tracker);
  }
}
