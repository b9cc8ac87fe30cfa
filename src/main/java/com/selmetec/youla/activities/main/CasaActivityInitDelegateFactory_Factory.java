/*
 * Builds CasaActivityInitDelegateFactory objects for dependency injection from seven injected
 * providers kept in final fields. The constructor and create only store the providers, and nothing
 * is resolved until get() runs. Each get() resolves five providers to concrete objects. It passes
 * the Api and InstalledAppsTracker providers through unresolved, so the built object can fetch
 * those two itself later, more than once or not at all. get() constructs a new instance on every
 * call, so any reuse under the activity scope named in the annotation must come from whatever
 * wraps this factory.
 */
package com.selmetec.youla.activities.main;

import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.app_updates.AppUpdateManager;
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker;
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.pelraro.gpslib.api.Api;

/**
 * The scope is only recorded as metadata here; nothing in this class caches the object it builds.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class CasaActivityInitDelegateFactory_Factory implements Factory<CasaActivityInitDelegateFactory> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  /**
   * Kept as a Provider all the way through, because newInstance takes a Provider<Api>; this
   * factory never resolves the Api itself.
   */
  private final Provider<Api> apiProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<P2pTokenInteractor> p2pTokenInteractorProvider;

  private final Provider<InstalledAppsTracker> installedAppsTrackerProvider;

  public CasaActivityInitDelegateFactory_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppAlertManager> appAlertManagerProvider, Provider<Api> apiProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<InstalledAppsTracker> installedAppsTrackerProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.apiProvider = apiProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.p2pTokenInteractorProvider = p2pTokenInteractorProvider;
    this.installedAppsTrackerProvider = installedAppsTrackerProvider;
  }

  /**
   * Providers are resolved in argument order, so currentUserInfoProvider.get() runs first and
   * appAlertManagerProvider.get() runs before appUpdateManagerProvider.get(). If one of them
   * throws, construction stops before the later providers are touched.
   */
  @Override
  public CasaActivityInitDelegateFactory get() {
    return newInstance(currentUserInfoProvider.get(), schedulersFactoryProvider.get(), appAlertManagerProvider.get(), apiProvider, appUpdateManagerProvider.get(), p2pTokenInteractorProvider.get(), installedAppsTrackerProvider);
  }

  public static CasaActivityInitDelegateFactory_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppAlertManager> appAlertManagerProvider, Provider<Api> apiProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<InstalledAppsTracker> installedAppsTrackerProvider) {
    return new CasaActivityInitDelegateFactory_Factory(currentUserInfoProvider, schedulersFactoryProvider, appAlertManagerProvider, apiProvider, appUpdateManagerProvider, p2pTokenInteractorProvider, installedAppsTrackerProvider);
  }

  /**
   * Static path that takes the five eager dependencies as ready objects and the other two as
   * providers. The parameter order must match the CasaActivityInitDelegateFactory constructor, and
   * get() and this method have to change together when a dependency is added or removed.
   */
  public static CasaActivityInitDelegateFactory newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      AppAlertManager appAlertManager, Provider<Api> apiProvider,
      AppUpdateManager appUpdateManager, P2pTokenInteractor p2pTokenInteractor,
      Provider<InstalledAppsTracker> installedAppsTrackerProvider) {
    return new CasaActivityInitDelegateFactory(currentUserInfoProvider, schedulersFactory, appAlertManager, apiProvider, appUpdateManager, p2pTokenInteractor, installedAppsTrackerProvider);
  }
}
