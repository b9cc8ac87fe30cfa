/*
 * Assembles a HomeVMFactory by fetching seven dependencies from their providers and passing them
 * to FeedModule.provideHomeVmFactoryMain, which must not return null. The constructor just keeps
 * the module and the providers. get() resolves every provider at call time and delegates to the
 * static method, which callers that already hold the values may use directly. The public
 * constructor is the only way shown to build an instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.FeedDIContainer;
import com.selmetec.youla.feed.contract.KeyConfig;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.feed.factory.HomeVMFactory;
import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.feed.impl.BackgroundUpdateManager;
import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideHomeVmFactoryMainFactory implements Factory<HomeVMFactory> {
  private final FeedModule module;

  /**
   * Providers are stored instead of values, so each dependency is resolved when get() runs rather
   * than when this object is constructed.
   */
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  private final Provider<KeyConfig> keyConfigProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<FeedDIContainer> feedDConProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FeedModule_ProvideHomeVmFactoryMainFactory(FeedModule module,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider, Provider<KeyConfig> keyConfigProvider,
      Provider<SettingsProvider> settingsProvider, Provider<FeedDIContainer> feedDConProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.backgroundUpdateManagerProvider = backgroundUpdateManagerProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.keyConfigProvider = keyConfigProvider;
    this.settingsProvider = settingsProvider;
    this.feedDConProvider = feedDConProvider;
    this.abConfigProvider = abConfigProvider;
  }

  /**
   * The arguments are evaluated left to right, so the providers are queried in the order of the
   * fields; if any one throws, the module method is not reached.
   */
  @Override
  public HomeVMFactory get() {
    return provideHomeVmFactoryMain(module, rxFilterManagerProvider.get(), backgroundUpdateManagerProvider.get(), analyticsFactoryProvider.get(), keyConfigProvider.get(), settingsProvider.get(), feedDConProvider.get(), abConfigProvider.get());
  }

  /**
   * Passes the values straight through in the module's parameter order, and turns a null result
   * into a NullPointerException with the given message.
   */
  public static HomeVMFactory provideHomeVmFactoryMain(FeedModule instance,
      RxFilterManager rxFilterManager, BackgroundUpdateManager backgroundUpdateManager,
      AnalyticsFactory analyticsFactory, KeyConfig keyConfig, SettingsProvider settingsProvider,
      FeedDIContainer feedDCon, AbConfigProvider abConfigProvider) {
    return Preconditions.checkNotNull(instance.provideHomeVmFactoryMain(rxFilterManager, backgroundUpdateManager, analyticsFactory, keyConfig, settingsProvider, feedDCon, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
