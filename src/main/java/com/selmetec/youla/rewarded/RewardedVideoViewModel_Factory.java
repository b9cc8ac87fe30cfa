/*
 * Supplies RewardedVideoViewModel to dependency injection from five providers: Rx schedulers,
 * resources, a bonus repository, a rewarded ad loader and an AB config provider. The constructor
 * and create only keep the providers. Resolution happens in get, which fetches each dependency and
 * hands all five to newInstance, the sole caller of the view model constructor.
 */
package com.selmetec.youla.rewarded;

import com.selmetec.youla.bonuses.repository.BonusRepository;
import com.selmetec.youla.nativead.data.loader.rewardedAd.RewardedAdLoader;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardedVideoViewModel_Factory implements Factory<RewardedVideoViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<RewardedAdLoader> rewardedAdLoaderProvider;

  // Unlike the other fields, this name lacks the Provider suffix, but it still holds a
  // javax.inject provider, not the config object itself.
  private final Provider<AbConfigProvider> abConfigProvider;

  public RewardedVideoViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<RewardedAdLoader> rewardedAdLoaderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.rewardedAdLoaderProvider = rewardedAdLoaderProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public RewardedVideoViewModel get() {
    // The dependencies are fetched left to right in the view model constructor's order, starting
    // with schedulers and ending with the AB config. An exception from any provider stops the call
    // before later providers are asked, and no view model is built.
    return newInstance(schedulersFactoryProvider.get(), resourceProvider.get(), bonusRepositoryProvider.get(), rewardedAdLoaderProvider.get(), abConfigProvider.get());
  }

  public static RewardedVideoViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<RewardedAdLoader> rewardedAdLoaderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new RewardedVideoViewModel_Factory(schedulersFactoryProvider, resourceProvider, bonusRepositoryProvider, rewardedAdLoaderProvider, abConfigProvider);
  }

  // Constructs the view model straight from already-resolved dependencies and skips every
  // provider. The parameter order mirrors the constructor, so adding a dependency means updating
  // the fields, get, create and this method together.
  public static RewardedVideoViewModel newInstance(SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, BonusRepository bonusRepository,
      RewardedAdLoader rewardedAdLoader, AbConfigProvider abConfigProvider) {
    return new RewardedVideoViewModel(schedulersFactory, resourceProvider, bonusRepository, rewardedAdLoader, abConfigProvider);
  }
}
