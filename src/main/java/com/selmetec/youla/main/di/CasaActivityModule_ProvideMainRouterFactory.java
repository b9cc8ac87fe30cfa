/*
 * Builds the main-screen router from fourteen dependencies. create stores one provider per
 * dependency. get resolves thirteen of them and hands them, together with the analytics provider
 * itself, to the static provideMainRouter, which calls the module's static method and rejects a
 * null result. The activity scope and two qualifier names are recorded, but this class does no
 * caching, so every get builds a new router.
 */
package com.selmetec.youla.main.di;

import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.presentation.FilterIntentProvider;
import com.selmetec.youla.main.MainPageAnalytics;
import com.selmetec.youla.main.navigation.MainNavigationReducer;
import com.selmetec.youla.main.navigation.MainScreenRouter;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.ProxyActivityManager;
import com.selmetec.youla.navigation.NavigationContainer;
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata({"com.selmetec.youla.di.qualifier.pam.AppInitActivityQ", "com.selmetec.youla.main.navigation.MainNavigator"})
@DaggerGenerated
public final class CasaActivityModule_ProvideMainRouterFactory implements Factory<MainScreenRouter> {
  // Each field holds a provider rather than a value, so a dependency is resolved only when get
  // runs and reflects whatever its provider returns at that moment.
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<UserSuspectCheckInteractor> suspectCheckInteractorProvider;

  private final Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider;

  private final Provider<MainPageAnalytics> mainPageAnalyticsProvider;

  private final Provider<ProxyActivityManager> proxyActivityManagerProvider;

  private final Provider<NavigationContainer<?>> navigationContainerProvider;

  private final Provider<MainNavigationReducer> mainNavigationReducerProvider;

  private final Provider<NavigationContainerOwner> navigationContainerOwnerProvider;

  // Named differently from the other fields, but it is forwarded in the last argument slot to the
  // module just like the rest.
  private final Provider<FilterIntentProvider> filterIntentSource;

  // Private, so instances come only from create. Each value is forwarded by position, so the
  // parameter order here, in create and in provideMainRouter must stay aligned.
  private CasaActivityModule_ProvideMainRouterFactory(
      Provider<AuthStatusProvider> authStatusProvider, Provider<YAppRouter> appRouterProvider,
      Provider<YExecutors> executorsProvider, Provider<RxFilterManager> filterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> suspectCheckInteractorProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      Provider<ProxyActivityManager> proxyActivityManagerProvider,
      Provider<NavigationContainer<?>> navigationContainerProvider,
      Provider<MainNavigationReducer> mainNavigationReducerProvider,
      Provider<NavigationContainerOwner> navigationContainerOwnerProvider,
      Provider<FilterIntentProvider> filterIntentSource) {
    this.authStatusProvider = authStatusProvider;
    this.appRouterProvider = appRouterProvider;
    this.executorsProvider = executorsProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.suspectCheckInteractorProvider = suspectCheckInteractorProvider;
    this.suspectActionsAnalyticsProvider = suspectActionsAnalyticsProvider;
    this.mainPageAnalyticsProvider = mainPageAnalyticsProvider;
    this.proxyActivityManagerProvider = proxyActivityManagerProvider;
    this.navigationContainerProvider = navigationContainerProvider;
    this.mainNavigationReducerProvider = mainNavigationReducerProvider;
    this.navigationContainerOwnerProvider = navigationContainerOwnerProvider;
    this.filterIntentSource = filterIntentSource;
  }

  // Java evaluates the arguments left to right on every call. If any provider's get throws,
  // construction stops before the module is reached and the later providers are never asked.
  @Override
  public MainScreenRouter get() {
    // The analytics dependency is passed in as the provider, not as a value, so the module can
    // defer or repeat the MainPageAnalytics lookup. Passing mainPageAnalyticsProvider.get() here
    // would not match the javax.inject.Provider parameter.
    return provideMainRouter(authStatusProvider.get(), appRouterProvider.get(), executorsProvider.get(), filterManagerProvider.get(), schedulersFactoryProvider.get(), loginIntentFactoryProvider.get(), suspectCheckInteractorProvider.get(), suspectActionsAnalyticsProvider.get(), mainPageAnalyticsProvider, proxyActivityManagerProvider.get(), navigationContainerProvider.get(), mainNavigationReducerProvider.get(), navigationContainerOwnerProvider.get(), filterIntentSource.get());
  }

  // Static entry point for wiring the factory. It only stores the providers, so nothing is
  // resolved until the first get.
  public static CasaActivityModule_ProvideMainRouterFactory create(
      Provider<AuthStatusProvider> authStatusProvider, Provider<YAppRouter> appRouterProvider,
      Provider<YExecutors> executorsProvider, Provider<RxFilterManager> filterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> suspectCheckInteractorProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      Provider<ProxyActivityManager> proxyActivityManagerProvider,
      Provider<NavigationContainer<?>> navigationContainerProvider,
      Provider<MainNavigationReducer> mainNavigationReducerProvider,
      Provider<NavigationContainerOwner> navigationContainerOwnerProvider,
      Provider<FilterIntentProvider> filterIntentSource) {
    return new CasaActivityModule_ProvideMainRouterFactory(authStatusProvider, appRouterProvider, executorsProvider, filterManagerProvider, schedulersFactoryProvider, loginIntentFactoryProvider, suspectCheckInteractorProvider, suspectActionsAnalyticsProvider, mainPageAnalyticsProvider, proxyActivityManagerProvider, navigationContainerProvider, mainNavigationReducerProvider, navigationContainerOwnerProvider, filterIntentSource);
  }

  // Can be called directly with ready values, skipping the providers. Only the analytics argument
  // still has to be a provider.
  public static MainScreenRouter provideMainRouter(AuthStatusProvider authStatusProvider,
      YAppRouter appRouter, YExecutors executors, RxFilterManager filterManager,
      SchedulersFactory schedulersFactory, LoginIntentFactory loginIntentFactory,
      UserSuspectCheckInteractor suspectCheckInteractor,
      SuspectActionsAnalytics suspectActionsAnalytics,
      javax.inject.Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      ProxyActivityManager proxyActivityManager, NavigationContainer<?> navigationContainer,
      MainNavigationReducer mainNavigationReducer,
      NavigationContainerOwner navigationContainerOwner, FilterIntentProvider filterIntentSource) {
    // The module method is called statically here, unlike the INSTANCE calls the other
    // module-backed factories use. checkNotNullFromProvides throws if the method returns null, so
    // callers of get never receive a null router.
    return Preconditions.checkNotNullFromProvides(CasaActivityModule.provideMainRouter(authStatusProvider, appRouter, executors, filterManager, schedulersFactory, loginIntentFactory, suspectCheckInteractor, suspectActionsAnalytics, mainPageAnalyticsProvider, proxyActivityManager, navigationContainer, mainNavigationReducer, navigationContainerOwner, filterIntentSource));
  }
}
