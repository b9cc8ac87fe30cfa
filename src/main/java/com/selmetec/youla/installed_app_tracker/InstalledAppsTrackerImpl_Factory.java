/*
 * Supplies InstalledAppsTrackerImpl to Dagger from three dependencies: a Context, a
 * SchedulersFactory and the installed-apps analytics provider. The class-level qualifier metadata
 * records that the Context comes from the ApplicationContext qualifier. create stores the three
 * providers. Each get resolves them all and hands them to newInstance, producing a new tracker per
 * call.
 */
package com.selmetec.youla.installed_app_tracker;

import android.content.Context;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstalledAppsTrackerImpl_Factory implements Factory<InstalledAppsTrackerImpl> {
  // Bound under the ApplicationContext qualifier named in the class annotation, not to an
  // unqualified Context.
  private final Provider<Context> contextProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<InstalledAppsAnalyticsProvider> analyticsProviderProvider;

  private InstalledAppsTrackerImpl_Factory(Provider<Context> contextProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<InstalledAppsAnalyticsProvider> analyticsProviderProvider) {
    this.contextProvider = contextProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public InstalledAppsTrackerImpl get() {
    return newInstance(contextProvider.get(), schedulersFactoryProvider.get(), analyticsProviderProvider.get());
  }

  public static InstalledAppsTrackerImpl_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<InstalledAppsAnalyticsProvider> analyticsProviderProvider) {
    return new InstalledAppsTrackerImpl_Factory(contextProvider, schedulersFactoryProvider, analyticsProviderProvider);
  }

  // The argument order (context, schedulers, analytics) must match the constructor, and get passes
  // its resolved values in this same order.
  public static InstalledAppsTrackerImpl newInstance(Context context,
      SchedulersFactory schedulersFactory, InstalledAppsAnalyticsProvider analyticsProvider) {
    return new InstalledAppsTrackerImpl(context, schedulersFactory, analyticsProvider);
  }
}
