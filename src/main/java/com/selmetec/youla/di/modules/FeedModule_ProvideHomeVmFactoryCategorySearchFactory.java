/*
 * Creates a HomeVMFactory by reading seven dependencies from their providers and passing them to
 * FeedModule.provideHomeVmFactoryCategorySearch, with a null result rejected. Construction only
 * records the module and the providers. Each get() call resolves all seven providers afresh and
 * routes through the static method, which can also be called directly with ready values. The
 * public constructor is the only way shown to obtain an instance.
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

public final class FeedModule_ProvideHomeVmFactoryCategorySearchFactory implements Factory<HomeVMFactory> {
  private final FeedModule module;

  /**
   * Held as a Provider, like the six fields below, so the value is fetched only when get() runs
   * and not at construction time.
   */
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  private final Provider<KeyConfig> keyConfigProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<FeedDIContainer> feedDConProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FeedModule_ProvideHomeVmFactoryCategorySearchFactory(FeedModule module,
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
   * The arguments are evaluated left to right, so rxFilterManagerProvider is asked first and
   * abConfigProvider last; an exception from any provider stops the call before the module runs.
   */
  @Override
  public HomeVMFactory get() {
    return provideHomeVmFactoryCategorySearch(module, rxFilterManagerProvider.get(), backgroundUpdateManagerProvider.get(), analyticsFactoryProvider.get(), keyConfigProvider.get(), settingsProvider.get(), feedDConProvider.get(), abConfigProvider.get());
  }

  /**
   * The arguments go to the module method in the same order, and checkNotNull throws
   * NullPointerException with the given message if it returns null.
   */
  public static HomeVMFactory provideHomeVmFactoryCategorySearch(FeedModule instance,
      RxFilterManager rxFilterManager, BackgroundUpdateManager backgroundUpdateManager,
      AnalyticsFactory analyticsFactory, KeyConfig keyConfig, SettingsProvider settingsProvider,
      FeedDIContainer feedDCon, AbConfigProvider abConfigProvider) {
    return Preconditions.checkNotNull(instance.provideHomeVmFactoryCategorySearch(rxFilterManager, backgroundUpdateManager, analyticsFactory, keyConfig, settingsProvider, feedDCon, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
