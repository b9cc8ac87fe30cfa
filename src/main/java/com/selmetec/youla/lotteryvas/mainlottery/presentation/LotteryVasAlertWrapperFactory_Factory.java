/*
 * Supplies LotteryVasAlertWrapperFactory objects built from a ResourceProvider and an
 * AbConfigProvider. Both are held as providers and resolved only inside get(), which passes them
 * to newInstance(). Since no scope is declared, each call yields a new wrapper factory.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation;

import com.selmetec.youla.network.AbConfigProvider;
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
public final class LotteryVasAlertWrapperFactory_Factory implements Factory<LotteryVasAlertWrapperFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public LotteryVasAlertWrapperFactory_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public LotteryVasAlertWrapperFactory get() {
    // Argument order matches the constructor: the ResourceProvider first, then the
    // AbConfigProvider.
    return newInstance(resourceProvider.get(), abConfigProvider.get());
  }

  public static LotteryVasAlertWrapperFactory_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<AbConfigProvider> abConfigProvider) {
    return new LotteryVasAlertWrapperFactory_Factory(resourceProvider, abConfigProvider);
  }

  // Bypasses the providers for callers that already have both dependencies in hand.
  public static LotteryVasAlertWrapperFactory newInstance(ResourceProvider resourceProvider,
      AbConfigProvider abConfigProvider) {
    return new LotteryVasAlertWrapperFactory(resourceProvider, abConfigProvider);
  }
}
