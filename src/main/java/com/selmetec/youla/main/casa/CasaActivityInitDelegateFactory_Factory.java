/*
 * Dagger factory that builds a CasaActivityInitDelegateFactory from thirteen providers. create
 * only stores the providers. Each get call resolves nine of them into instances and hands the
 * other four on as providers: CurrentUserInfoProvider, AppUpdateManager, P2pTokenInteractor and
 * InstalledAppsTracker. When those four are resolved is left to the created object. newInstance
 * does the construction from ready arguments and can also be called directly.
 */
package com.selmetec.youla.main.casa;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.impl.internal.presentation.search.CategorySearchVm;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.app_updates.AppUpdateManager;
import com.selmetec.youla.features.counter.presentation.CountersVm;
import com.selmetec.youla.features.feed.domain.GQLTracker;
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker;
import com.selmetec.youla.main.navigation.MainScreenRouter;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CasaActivityInitDelegateFactory_Factory implements Factory<CasaActivityInitDelegateFactory> {
  // Each field keeps the provider given to create. None is called until get runs.
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<AppAlertManager> appAlertManager;

  private final Provider<AppUpdateManager> appUpdateManager;

  private final Provider<P2pTokenInteractor> p2pTokenInteractor;

  private final Provider<InstalledAppsTracker> installedAppsTracker;

  private final Provider<ChannelManager> channelManager;

  private final Provider<ViewModelFactory<CountersVm>> countersVmFactory;

  private final Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactory;

  private final Provider<YAppRouter> yAppRouter;

  private final Provider<MainScreenRouter> mainScreenRouter;

  private final Provider<GQLTracker> gqlTracker;

  // Private; instances come only from create. The parameter order matches create and the field
  // list.
  private CasaActivityInitDelegateFactory_Factory(
          Provider<AuthStatusProvider> authStatusProvider,
          Provider<CurrentUserInfoProvider> currentUserInfoProvider,
          Provider<SchedulersFactory> schedulersFactory, Provider<AppAlertManager> appAlertManager,
          Provider<AppUpdateManager> appUpdateManager,
          Provider<P2pTokenInteractor> p2pTokenInteractor,
          Provider<InstalledAppsTracker> installedAppsTracker,
          Provider<ChannelManager> channelManager,
          Provider<ViewModelFactory<CountersVm>> countersVmFactory,
          Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactory,
          Provider<YAppRouter> yAppRouter, Provider<MainScreenRouter> mainScreenRouter,
          Provider<GQLTracker> gqlTracker) {
    this.authStatusProvider = authStatusProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactory = schedulersFactory;
    this.appAlertManager = appAlertManager;
    this.appUpdateManager = appUpdateManager;
    this.p2pTokenInteractor = p2pTokenInteractor;
    this.installedAppsTracker = installedAppsTracker;
    this.channelManager = channelManager;
    this.countersVmFactory = countersVmFactory;
    this.categorySearchVmFactory = categorySearchVmFactory;
    this.yAppRouter = yAppRouter;
    this.mainScreenRouter = mainScreenRouter;
    this.gqlTracker = gqlTracker;
  }

  // Nothing here caches the result, so each call yields a new CasaActivityInitDelegateFactory. The
  // four providers passed without get are accepted where javax.inject.Provider is expected. Any of
  // the nine resolved providers that fails makes this call fail before construction.
  @Override
  public CasaActivityInitDelegateFactory get() {
    return newInstance(authStatusProvider.get(), currentUserInfoProvider, schedulersFactory.get(), appAlertManager.get(), appUpdateManager, p2pTokenInteractor, installedAppsTracker, channelManager.get(), countersVmFactory.get(), categorySearchVmFactory.get(), yAppRouter.get(), mainScreenRouter.get(), gqlTracker.get());
  }

  // Only stores the providers. It neither calls them nor checks them for null.
  public static CasaActivityInitDelegateFactory_Factory create(
          Provider<AuthStatusProvider> authStatusProvider,
          Provider<CurrentUserInfoProvider> currentUserInfoProvider,
          Provider<SchedulersFactory> schedulersFactory, Provider<AppAlertManager> appAlertManager,
          Provider<AppUpdateManager> appUpdateManager,
          Provider<P2pTokenInteractor> p2pTokenInteractor,
          Provider<InstalledAppsTracker> installedAppsTracker,
          Provider<ChannelManager> channelManager,
          Provider<ViewModelFactory<CountersVm>> countersVmFactory,
          Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactory,
          Provider<YAppRouter> yAppRouter, Provider<MainScreenRouter> mainScreenRouter,
          Provider<GQLTracker> gqlTracker) {
    return new CasaActivityInitDelegateFactory_Factory(authStatusProvider, currentUserInfoProvider, schedulersFactory, appAlertManager, appUpdateManager, p2pTokenInteractor, installedAppsTracker, channelManager, countersVmFactory, categorySearchVmFactory, yAppRouter, mainScreenRouter, gqlTracker);
  }

  // Mixes resolved instances with javax.inject.Provider parameters, and forwards the arguments
  // unchanged and in the same order to the CasaActivityInitDelegateFactory constructor.
  public static CasaActivityInitDelegateFactory newInstance(AuthStatusProvider authStatusProvider,
                                                            javax.inject.Provider<CurrentUserInfoProvider> currentUserInfoProvider, SchedulersFactory schedulersFactory, AppAlertManager appAlertManager, javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider, javax.inject.Provider<P2pTokenInteractor> p2pTokenInteractorProvider, javax.inject.Provider<InstalledAppsTracker> installedAppsTrackerProvider, ChannelManager channelManager, ViewModelFactory<CountersVm> countersVmFactory, ViewModelFactory<CategorySearchVm> categorySearchVmFactory, YAppRouter yAppRouter, MainScreenRouter mainScreenRouter, GQLTracker gqlTracker) {
    return new CasaActivityInitDelegateFactory(authStatusProvider, currentUserInfoProvider, schedulersFactory, appAlertManager, appUpdateManagerProvider, p2pTokenInteractorProvider, installedAppsTrackerProvider, channelManager, countersVmFactory, categorySearchVmFactory, yAppRouter, mainScreenRouter, gqlTracker);
  }
}
