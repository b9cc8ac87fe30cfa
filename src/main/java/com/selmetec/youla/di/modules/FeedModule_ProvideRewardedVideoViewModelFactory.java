/*
 * Builds a RewardedVideoViewModel with the module's provideRewardedVideoViewModel. Its inputs are
 * a NativeAdManagerFactory, a ResourceProvider, a BonusRepository, a SchedulersFactory and
 * RewardedVideoAnalytics. The five providers are stored at construction and read only inside
 * get(), so this factory holds no view model or service instance of its own. The static proxy
 * accepts the five instances directly. Either path throws NullPointerException if the module
 * yields null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.RewardedVideoAnalytics;
import com.selmetec.youla.bonuses.repository.BonusRepository;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;
import com.selmetec.youla.rewarded.RewardedVideoViewModel;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideRewardedVideoViewModelFactory implements Factory<RewardedVideoViewModel> {
  private final FeedModule module;

  /**
   * Holds the same NativeAdManagerFactory type the native ad view model uses; here it becomes the
   * first argument to the module method.
   */
  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RewardedVideoAnalytics> analyticsProvider;

  public FeedModule_ProvideRewardedVideoViewModelFactory(FeedModule module, Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider, Provider<ResourceProvider> resourceProvider, Provider<BonusRepository> bonusRepositoryProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<RewardedVideoAnalytics> analyticsProvider) {  
    this.module = module;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override 
  public RewardedVideoViewModel get() {  
    // Every call asks all five providers again, in argument order, and invokes the module method
    // anew. Whether the same view model comes back depends on the module, not on this class.
    return Preconditions.checkNotNull(
        module.provideRewardedVideoViewModel(nativeAdManagerFactoryProvider.get(), resourceProvider.get(), bonusRepositoryProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideRewardedVideoViewModelFactory create(FeedModule module, Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider, Provider<ResourceProvider> resourceProvider, Provider<BonusRepository> bonusRepositoryProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<RewardedVideoAnalytics> analyticsProvider) {  
    // Only forwards to the constructor, keeping the provider order unchanged.
    return new FeedModule_ProvideRewardedVideoViewModelFactory(module, nativeAdManagerFactoryProvider, resourceProvider, bonusRepositoryProvider, schedulersFactoryProvider, analyticsProvider);
  }

  /** Proxies {@link FeedModule#provideRewardedVideoViewModel}. */
  public static RewardedVideoViewModel provideRewardedVideoViewModel(FeedModule instance, NativeAdManagerFactory nativeAdManagerFactory, ResourceProvider resourceProvider, BonusRepository bonusRepository, SchedulersFactory schedulersFactory, RewardedVideoAnalytics analytics) {  
    // Proxy for callers with resolved instances; it applies the same null check as get().
    return Preconditions.checkNotNull(
        instance.provideRewardedVideoViewModel(nativeAdManagerFactory, resourceProvider, bonusRepository, schedulersFactory, analytics), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
