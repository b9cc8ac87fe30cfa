/*
 * Supplies the AppInitializers object, which gathers a PerformanceManager and eighteen initializer
 * providers, among them error handling, logs, config, theme, location and messaging. create stores
 * nineteen providers once. Each get call resolves only the PerformanceManager and passes the other
 * eighteen providers through unresolved, so no initializer is built until its provider is asked.
 * newInstance does the same construction for callers that already hold a PerformanceManager and
 * javax.inject providers.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.auth.model.VkConnectInitializer;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.market.facade.MarketSdkInitializer;
import com.selmetec.youla.messenger.interactor.MessengerInitializer;
import com.selmetec.youla.p2p.P2pInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Keeps nineteen final provider references and no other state, so repeated get calls differ only
 * in what those providers return.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppInitializers_Factory implements Factory<AppInitializers> {
  /**
   * The only dependency resolved eagerly. get calls this provider on every invocation, so each new
   * AppInitializers holds a PerformanceManager before any initializer exists.
   */
  private final Provider<PerformanceManager> performanceManagerProvider;

  /**
   * This field and the seventeen provider fields after it are handed to AppInitializers untouched.
   * Their order here and in every parameter list below matches the AppInitializers constructor, so
   * a new initializer must be added at the same position in the constructor, the fields, get,
   * create and newInstance.
   */
  private final Provider<LibverifyInitializer> libverifyInitializerProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  private final Provider<MarketSdkInitializer> marketSdkInitializerProvider;

  private final Provider<MyTrackerInitializer> myTrackerInitializerProvider;

  private final Provider<WebViewInitializer> webViewInitializerProvider;

  /**
   * ErrorHandlerInitializer_Factory, ConfigInitializer_Factory, DirectoryInitializer_Factory,
   * AppThemeInitializer_Factory, AppMediatagInitializer_Factory and LibverifyInitializer_Factory
   * each implement Factory for their own type, so the object their create returns can fill the
   * matching provider slot here.
   */
  private final Provider<ErrorHandlerInitializer> errorHandlerInitializerProvider;

  private final Provider<ViewedProductInitializer> viewedProductInitializerProvider;

  private final Provider<AppThemeInitializer> appThemeInitializerProvider;

  private final Provider<NotificationChannelsInitializer> notificationChannelsInitializerProvider;

  private final Provider<MessengerInitializer> messengerInitializerProvider;

  private final Provider<DirectoryInitializer> directoryInitializerProvider;

  private final Provider<P2pInitializer> p2pInitializerProvider;

  private final Provider<LogsInitializer> logsInitializerProvider;

  private final Provider<ConfigInitializer> configInitializerProvider;

  private final Provider<LocationInitializer> locationInitializerProvider;

  private final Provider<StrictModeInitializer> strictModeInitializerProvider;

  private final Provider<AppMediatagInitializer> appMediatagInitializerProvider;

  /**
   * Last in every parameter list. An initializer appended after it must also come after
   * yTrackerInitializerProvider in get, create and newInstance.
   */
  private final Provider<YTrackerInitializer> yTrackerInitializerProvider;

  /**
   * Private, so instances come only from create; it stores each provider in its same-named field
   * and resolves none.
   */
  private AppInitializers_Factory(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<LibverifyInitializer> libverifyInitializerProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<MarketSdkInitializer> marketSdkInitializerProvider,
      Provider<MyTrackerInitializer> myTrackerInitializerProvider,
      Provider<WebViewInitializer> webViewInitializerProvider,
      Provider<ErrorHandlerInitializer> errorHandlerInitializerProvider,
      Provider<ViewedProductInitializer> viewedProductInitializerProvider,
      Provider<AppThemeInitializer> appThemeInitializerProvider,
      Provider<NotificationChannelsInitializer> notificationChannelsInitializerProvider,
      Provider<MessengerInitializer> messengerInitializerProvider,
      Provider<DirectoryInitializer> directoryInitializerProvider,
      Provider<P2pInitializer> p2pInitializerProvider,
      Provider<LogsInitializer> logsInitializerProvider,
      Provider<ConfigInitializer> configInitializerProvider,
      Provider<LocationInitializer> locationInitializerProvider,
      Provider<StrictModeInitializer> strictModeInitializerProvider,
      Provider<AppMediatagInitializer> appMediatagInitializerProvider,
      Provider<YTrackerInitializer> yTrackerInitializerProvider) {
    // Storing without resolving means creating this factory builds nothing, so it can be wired
    // into the graph without setting off any initializer's dependencies.
    this.performanceManagerProvider = performanceManagerProvider;
    this.libverifyInitializerProvider = libverifyInitializerProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
    this.marketSdkInitializerProvider = marketSdkInitializerProvider;
    this.myTrackerInitializerProvider = myTrackerInitializerProvider;
    this.webViewInitializerProvider = webViewInitializerProvider;
    this.errorHandlerInitializerProvider = errorHandlerInitializerProvider;
    this.viewedProductInitializerProvider = viewedProductInitializerProvider;
    this.appThemeInitializerProvider = appThemeInitializerProvider;
    this.notificationChannelsInitializerProvider = notificationChannelsInitializerProvider;
    this.messengerInitializerProvider = messengerInitializerProvider;
    this.directoryInitializerProvider = directoryInitializerProvider;
    this.p2pInitializerProvider = p2pInitializerProvider;
    this.logsInitializerProvider = logsInitializerProvider;
    this.configInitializerProvider = configInitializerProvider;
    this.locationInitializerProvider = locationInitializerProvider;
    this.strictModeInitializerProvider = strictModeInitializerProvider;
    this.appMediatagInitializerProvider = appMediatagInitializerProvider;
    this.yTrackerInitializerProvider = yTrackerInitializerProvider;
  }

  /**
   * Builds a new AppInitializers per call. With two calls, the PerformanceManager provider is
   * asked twice, while the eighteen initializer providers are asked zero times here; each is asked
   * only when code holding it calls get.
   */
  @Override
  public AppInitializers get() {
    // The stored dagger.internal providers go where newInstance shows javax.inject providers, so
    // one AppInitializers constructor serves both paths.
    return new AppInitializers(
        performanceManagerProvider.get(),
        libverifyInitializerProvider,
        vkConnectInitializerProvider,
        marketSdkInitializerProvider,
        myTrackerInitializerProvider,
        webViewInitializerProvider,
        errorHandlerInitializerProvider,
        viewedProductInitializerProvider,
        appThemeInitializerProvider,
        notificationChannelsInitializerProvider,
        messengerInitializerProvider,
        directoryInitializerProvider,
        p2pInitializerProvider,
        logsInitializerProvider,
        configInitializerProvider,
        locationInitializerProvider,
        strictModeInitializerProvider,
        appMediatagInitializerProvider,
        yTrackerInitializerProvider);
  }

  /**
   * Wires the factory once from nineteen providers, in the same order as the fields; nothing is
   * resolved and the arguments are stored as given.
   */
  public static AppInitializers_Factory create(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<LibverifyInitializer> libverifyInitializerProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<MarketSdkInitializer> marketSdkInitializerProvider,
      Provider<MyTrackerInitializer> myTrackerInitializerProvider,
      Provider<WebViewInitializer> webViewInitializerProvider,
      Provider<ErrorHandlerInitializer> errorHandlerInitializerProvider,
      Provider<ViewedProductInitializer> viewedProductInitializerProvider,
      Provider<AppThemeInitializer> appThemeInitializerProvider,
      Provider<NotificationChannelsInitializer> notificationChannelsInitializerProvider,
      Provider<MessengerInitializer> messengerInitializerProvider,
      Provider<DirectoryInitializer> directoryInitializerProvider,
      Provider<P2pInitializer> p2pInitializerProvider,
      Provider<LogsInitializer> logsInitializerProvider,
      Provider<ConfigInitializer> configInitializerProvider,
      Provider<LocationInitializer> locationInitializerProvider,
      Provider<StrictModeInitializer> strictModeInitializerProvider,
      Provider<AppMediatagInitializer> appMediatagInitializerProvider,
      Provider<YTrackerInitializer> yTrackerInitializerProvider) {
    // Forwards the arguments to the private constructor unchanged, keeping the one-to-one match
    // between parameters and fields.
    return new AppInitializers_Factory(
        performanceManagerProvider,
        libverifyInitializerProvider,
        vkConnectInitializerProvider,
        marketSdkInitializerProvider,
        myTrackerInitializerProvider,
        webViewInitializerProvider,
        errorHandlerInitializerProvider,
        viewedProductInitializerProvider,
        appThemeInitializerProvider,
        notificationChannelsInitializerProvider,
        messengerInitializerProvider,
        directoryInitializerProvider,
        p2pInitializerProvider,
        logsInitializerProvider,
        configInitializerProvider,
        locationInitializerProvider,
        strictModeInitializerProvider,
        appMediatagInitializerProvider,
        yTrackerInitializerProvider);
  }

  /** Proxies the {@link AppInitializers} constructor. */
  public static AppInitializers newInstance(
      PerformanceManager performanceManager,
      javax.inject.Provider<LibverifyInitializer> libverifyInitializerProvider,
      javax.inject.Provider<VkConnectInitializer> vkConnectInitializerProvider,
      javax.inject.Provider<MarketSdkInitializer> marketSdkInitializerProvider,
      javax.inject.Provider<MyTrackerInitializer> myTrackerInitializerProvider,
      javax.inject.Provider<WebViewInitializer> webViewInitializerProvider,
      javax.inject.Provider<ErrorHandlerInitializer> errorHandlerInitializerProvider,
      javax.inject.Provider<ViewedProductInitializer> viewedProductInitializerProvider,
      javax.inject.Provider<AppThemeInitializer> appThemeInitializerProvider,
      javax.inject.Provider<NotificationChannelsInitializer> notificationChannelsInitializerProvider,
      javax.inject.Provider<MessengerInitializer> messengerInitializerProvider,
      javax.inject.Provider<DirectoryInitializer> directoryInitializerProvider,
      javax.inject.Provider<P2pInitializer> p2pInitializerProvider,
      javax.inject.Provider<LogsInitializer> logsInitializerProvider,
      javax.inject.Provider<ConfigInitializer> configInitializerProvider,
      javax.inject.Provider<LocationInitializer> locationInitializerProvider,
      javax.inject.Provider<StrictModeInitializer> strictModeInitializerProvider,
      javax.inject.Provider<AppMediatagInitializer> appMediatagInitializerProvider,
      javax.inject.Provider<YTrackerInitializer> yTrackerInitializerProvider) {
    // Takes a built PerformanceManager but still takes providers for the eighteen initializers,
    // mirroring get, so callers outside the graph get the same deferred building of initializers.
    return new AppInitializers(
        performanceManager,
        libverifyInitializerProvider,
        vkConnectInitializerProvider,
        marketSdkInitializerProvider,
        myTrackerInitializerProvider,
        webViewInitializerProvider,
        errorHandlerInitializerProvider,
        viewedProductInitializerProvider,
        appThemeInitializerProvider,
        notificationChannelsInitializerProvider,
        messengerInitializerProvider,
        directoryInitializerProvider,
        p2pInitializerProvider,
        logsInitializerProvider,
        configInitializerProvider,
        locationInitializerProvider,
        strictModeInitializerProvider,
        appMediatagInitializerProvider,
        yTrackerInitializerProvider);
  }
}
