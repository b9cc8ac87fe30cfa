/*
 * Builds VkConnectInitializerImpl objects from ten dependency sources. create stores the sources,
 * and get turns them into constructor arguments. Six are resolved immediately, while the token
 * exchange interactor, user match interactor, token analytics and AB config provider are wrapped
 * as lazies that resolve on first use. newInstance then calls the constructor with the same
 * argument order, so get and newInstance must stay aligned with the constructor signature.
 */
package com.selmetec.youla.features.auth.presentation.provider;

import android.app.Application;

import com.selmetec.youla.auth.data.analytics.VkTokenAnalytics;
import com.selmetec.youla.auth.data.interactor.VkExchangeTokenInteractor;
import com.selmetec.youla.auth.data.interactor.VkMatchUsersInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.provider.ThemeStorage;
import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as annotation data; get itself keeps no instance and builds
 * a new object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VkConnectInitializerImpl_Factory implements Factory<VkConnectInitializerImpl> {
  private final Provider<Application> application;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  /**
   * This is one of the four sources wrapped lazily in get, so its object is not fetched when the
   * initializer is built.
   */
  private final Provider<VkExchangeTokenInteractor> exchangeTokenInteractor;

  private final Provider<VkMatchUsersInteractor> matchUsersInteractor;

  private final Provider<VkTokenAnalytics> tokenAnalytics;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VkConnectInitializerOverride> initializerOverride;

  private final Provider<ThemeStorage> themeStorage;

  /**
   * Private, so factories are built only through create, which stores each source unchanged.
   */
  private VkConnectInitializerImpl_Factory(Provider<Application> application,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<VkExchangeTokenInteractor> exchangeTokenInteractor,
      Provider<VkMatchUsersInteractor> matchUsersInteractor,
      Provider<VkTokenAnalytics> tokenAnalytics, Provider<AbConfigProvider> abConfigProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ResourceProvider> resourceProvider,
      Provider<VkConnectInitializerOverride> initializerOverride,
      Provider<ThemeStorage> themeStorage) {
    this.application = application;
    this.supportLinkProvider = supportLinkProvider;
    this.exchangeTokenInteractor = exchangeTokenInteractor;
    this.matchUsersInteractor = matchUsersInteractor;
    this.tokenAnalytics = tokenAnalytics;
    this.abConfigProvider = abConfigProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.resourceProvider = resourceProvider;
    this.initializerOverride = initializerOverride;
    this.themeStorage = themeStorage;
  }

  @Override
  public VkConnectInitializerImpl get() {
    // DoubleCheck.lazy gives each built initializer a Lazy that calls its source at most once and
    // then returns the cached value, guarded so that concurrent first calls still see one
    // instance. The other six sources are called here, before the constructor runs, so a failure
    // in any of them means no initializer is built.
    return newInstance(application.get(), supportLinkProvider.get(), DoubleCheck.lazy(exchangeTokenInteractor), DoubleCheck.lazy(matchUsersInteractor), DoubleCheck.lazy(tokenAnalytics), DoubleCheck.lazy(abConfigProvider), deviceIdProvider.get(), resourceProvider.get(), initializerOverride.get(), themeStorage.get());
  }

  public static VkConnectInitializerImpl_Factory create(Provider<Application> application,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<VkExchangeTokenInteractor> exchangeTokenInteractor,
      Provider<VkMatchUsersInteractor> matchUsersInteractor,
      Provider<VkTokenAnalytics> tokenAnalytics, Provider<AbConfigProvider> abConfigProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ResourceProvider> resourceProvider,
      Provider<VkConnectInitializerOverride> initializerOverride,
      Provider<ThemeStorage> themeStorage) {
    return new VkConnectInitializerImpl_Factory(application, supportLinkProvider, exchangeTokenInteractor, matchUsersInteractor, tokenAnalytics, abConfigProvider, deviceIdProvider, resourceProvider, initializerOverride, themeStorage);
  }

  /**
   * The argument types mirror get: the four Lazy parameters let callers defer those dependencies,
   * and the rest must be ready objects.
   */
  public static VkConnectInitializerImpl newInstance(Application application,
      SupportLinkProvider supportLinkProvider,
      Lazy<VkExchangeTokenInteractor> exchangeTokenInteractor,
      Lazy<VkMatchUsersInteractor> matchUsersInteractor, Lazy<VkTokenAnalytics> tokenAnalytics,
      Lazy<AbConfigProvider> abConfigProvider, DeviceIdProvider deviceIdProvider,
      ResourceProvider resourceProvider, VkConnectInitializerOverride initializerOverride,
      ThemeStorage themeStorage) {
    return new VkConnectInitializerImpl(application, supportLinkProvider, exchangeTokenInteractor, matchUsersInteractor, tokenAnalytics, abConfigProvider, deviceIdProvider, resourceProvider, initializerOverride, themeStorage);
  }
}
