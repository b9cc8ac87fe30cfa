/*
 * Supplies MyTrackerAnalytics by routing each get() through the static provideMyTrackerAnalytics
 * to the no-argument AnalyticModule method.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.MyTrackerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideMyTrackerAnalyticsFactory implements Factory<MyTrackerAnalytics> {
  private final AnalyticModule module;

  public AnalyticModule_ProvideMyTrackerAnalyticsFactory(AnalyticModule module) {
    this.module = module;
  }

  @Override
  public MyTrackerAnalytics get() {
    return provideMyTrackerAnalytics(module);
  }

  public static AnalyticModule_ProvideMyTrackerAnalyticsFactory create(AnalyticModule module) {
    return new AnalyticModule_ProvideMyTrackerAnalyticsFactory(module);
  }

  public static MyTrackerAnalytics provideMyTrackerAnalytics(AnalyticModule instance) {
    // Every get() calls the module again, since nothing is stored here. If the module returns
    // null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyTrackerAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
