/*
 * Produces an InstalledAppsTracker from a Context, a SchedulersFactory and an
 * InstalledAppsAnalyticsProviderImpl. The recorded qualifier is ApplicationContext, so the Context
 * provider here is bound to that qualified context. create stores the three providers, and get
 * resolves them in argument order and calls the static helper. The helper delegates to
 * UtilStaticModule and throws if it gets null. No scope is recorded, and this factory caches
 * nothing.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;

import com.selmetec.youla.installed_app_tracker.InstalledAppsAnalyticsProviderImpl;
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilStaticModule_ProvideInstalledAppsTrackerFactory implements Factory<InstalledAppsTracker> {
  // Supplies the context qualified as ApplicationContext, per the metadata above, rather than an
  // arbitrary Context.
  private final Provider<Context> contextProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Typed as the concrete implementation class, so the binding this resolves must be for
  // InstalledAppsAnalyticsProviderImpl itself.
  private final Provider<InstalledAppsAnalyticsProviderImpl> installedAppsAnalyticsProvider;

  public UtilStaticModule_ProvideInstalledAppsTrackerFactory(Provider<Context> contextProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<InstalledAppsAnalyticsProviderImpl> installedAppsAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.installedAppsAnalyticsProvider = installedAppsAnalyticsProvider;
  }

  @Override
  public InstalledAppsTracker get() {
    // Resolves the context, then the schedulers factory, then the analytics provider, and builds a
    // fresh tracker on every call because nothing is stored.
    return provideInstalledAppsTracker(contextProvider.get(), schedulersFactoryProvider.get(), installedAppsAnalyticsProvider.get());
  }

  public static UtilStaticModule_ProvideInstalledAppsTrackerFactory create(
      Provider<Context> contextProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<InstalledAppsAnalyticsProviderImpl> installedAppsAnalyticsProvider) {
    return new UtilStaticModule_ProvideInstalledAppsTrackerFactory(contextProvider, schedulersFactoryProvider, installedAppsAnalyticsProvider);
  }

  // Lets callers with ready instances skip the providers; a null from UtilStaticModule becomes a
  // NullPointerException from checkNotNullFromProvides.
  public static InstalledAppsTracker provideInstalledAppsTracker(Context context,
      SchedulersFactory schedulersFactory, InstalledAppsAnalyticsProviderImpl installedAppsAnalyticsProvider) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideInstalledAppsTracker(context, schedulersFactory, installedAppsAnalyticsProvider));
  }
}
