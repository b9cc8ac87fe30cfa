/*
 * Builds LotteryRouter objects from an external router, a ResourceProvider and the hosting
 * MainLotteryFragment, all resolved in get() and passed through newInstance(). The binding is
 * marked with FragmentScope, yet this factory itself creates a new router on every get(). Any
 * reuse within one scope has to come from the provider that wraps this factory.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery;

import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter;
import com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryRouter_Factory implements Factory<LotteryRouter> {
  private final Provider<LotteryExternalRouter> lotteryExternalRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // The router needs the MainLotteryFragment itself, so this provider must be able to supply the
  // fragment instance at the moment get() runs.
  private final Provider<MainLotteryFragment> mainLotteryFragmentProvider;

  public LotteryRouter_Factory(Provider<LotteryExternalRouter> lotteryExternalRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MainLotteryFragment> mainLotteryFragmentProvider) {
    this.lotteryExternalRouterProvider = lotteryExternalRouterProvider;
    this.resourceProvider = resourceProvider;
    this.mainLotteryFragmentProvider = mainLotteryFragmentProvider;
  }

  @Override
  public LotteryRouter get() {
    return newInstance(lotteryExternalRouterProvider.get(), resourceProvider.get(), mainLotteryFragmentProvider.get());
  }

  public static LotteryRouter_Factory create(
      Provider<LotteryExternalRouter> lotteryExternalRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MainLotteryFragment> mainLotteryFragmentProvider) {
    return new LotteryRouter_Factory(lotteryExternalRouterProvider, resourceProvider, mainLotteryFragmentProvider);
  }

  // Direct construction path for callers holding the three dependencies, with no scoping applied.
  public static LotteryRouter newInstance(LotteryExternalRouter lotteryExternalRouter,
      ResourceProvider resourceProvider, MainLotteryFragment mainLotteryFragment) {
    return new LotteryRouter(lotteryExternalRouter, resourceProvider, mainLotteryFragment);
  }
}
