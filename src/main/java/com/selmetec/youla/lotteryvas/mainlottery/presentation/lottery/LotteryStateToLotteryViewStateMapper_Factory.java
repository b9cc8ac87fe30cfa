/*
 * Supplies LotteryStateToLotteryViewStateMapper objects, each built from the ResourceProvider
 * obtained from the single stored provider. The binding is unscoped, so every get() creates a new
 * mapper. Whether the ResourceProvider it receives is shared depends on that provider's own
 * binding.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryStateToLotteryViewStateMapper_Factory implements Factory<LotteryStateToLotteryViewStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public LotteryStateToLotteryViewStateMapper_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LotteryStateToLotteryViewStateMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static LotteryStateToLotteryViewStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new LotteryStateToLotteryViewStateMapper_Factory(resourceProvider);
  }

  // Builds the mapper from a ready ResourceProvider without going through any provider.
  public static LotteryStateToLotteryViewStateMapper newInstance(
      ResourceProvider resourceProvider) {
    return new LotteryStateToLotteryViewStateMapper(resourceProvider);
  }
}
