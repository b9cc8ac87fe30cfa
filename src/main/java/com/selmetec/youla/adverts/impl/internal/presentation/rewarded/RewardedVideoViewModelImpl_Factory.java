/*
 * Builds RewardedVideoViewModelImpl instances for Dagger from five injected providers. Each get()
 * call pulls one value from every provider and passes them by position to the view model
 * constructor, so the provider order in create() has to match the constructor's parameter order.
 * newInstance() does the same construction from objects already resolved, without touching any
 * provider.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.rewarded;

import com.selmetec.youla.adverts.impl.internal.domain.rewarded.RewardedAdLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.repository.BonusRepositoryProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, and get() keeps no instance, so every call
 * yields a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardedVideoViewModelImpl_Factory implements Factory<RewardedVideoViewModelImpl> {
  /**
   * The fields hold providers rather than values, so each dependency is resolved when get() runs,
   * not when the factory is created.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BonusRepositoryProvider> bonusRepositoryProvider;

  private final Provider<RewardedAdLoader> rewardedAdLoaderProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * Private, so instances come only from create().
   */
  private RewardedVideoViewModelImpl_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BonusRepositoryProvider> bonusRepositoryProvider,
      Provider<RewardedAdLoader> rewardedAdLoaderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.rewardedAdLoaderProvider = rewardedAdLoaderProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public RewardedVideoViewModelImpl get() {
    return new RewardedVideoViewModelImpl(
        schedulersFactoryProvider.get(),
        resourceProvider.get(),
        bonusRepositoryProvider.get(),
        rewardedAdLoaderProvider.get(),
        abConfigProvider.get());
  }

  public static RewardedVideoViewModelImpl_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BonusRepositoryProvider> bonusRepositoryProvider,
      Provider<RewardedAdLoader> rewardedAdLoaderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new RewardedVideoViewModelImpl_Factory(
        schedulersFactoryProvider,
        resourceProvider,
        bonusRepositoryProvider,
        rewardedAdLoaderProvider,
        abConfigProvider);
  }

  /**
   * Takes the dependencies as plain objects in the same order that get() resolves them, and no
   * provider is involved.
   */
  public static RewardedVideoViewModelImpl newInstance(
      SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider,
      BonusRepositoryProvider bonusRepositoryProvider,
      RewardedAdLoader rewardedAdLoader,
      AbConfigProvider abConfigProvider) {
    return new RewardedVideoViewModelImpl(
        schedulersFactory,
        resourceProvider,
        bonusRepositoryProvider,
        rewardedAdLoader,
        abConfigProvider);
  }
}
