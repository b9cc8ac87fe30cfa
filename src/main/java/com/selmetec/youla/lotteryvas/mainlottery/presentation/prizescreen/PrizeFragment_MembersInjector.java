/*
 * Fills the injectable members of a PrizeFragment through Dagger's MembersInjector contract. The
 * constructor, or the equivalent create, stores four providers, and injectMembers draws on them in
 * a fixed order. The media picker delegate, declared on the base fragment, is handed over as a
 * lazy wrapper. The image loader provider, copy interactor and analytics are fetched at once and
 * written straight into fields. Each static inject method is the single place its field is
 * assigned, so other code injecting the same field can reuse it.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen;

import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.interactor.CopyInteractor;
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PrizeFragment_MembersInjector implements MembersInjector<PrizeFragment> {
  /**
   * Never resolved by this class. It is passed on wrapped by DoubleCheck.lazy, so the delegate is
   * created only when the fragment first asks the lazy for it, and that lazy then returns the same
   * object on later calls.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  private final Provider<CopyInteractor> copyInteractorProvider;

  private final Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider;

  public PrizeFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<CopyInteractor> copyInteractorProvider,
      Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.copyInteractorProvider = copyInteractorProvider;
    this.lotteryVasAnalyticsProvider = lotteryVasAnalyticsProvider;
  }

  /**
   * Static counterpart of the constructor; each call returns a new injector holding the given
   * providers.
   */
  public static MembersInjector<PrizeFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<CopyInteractor> copyInteractorProvider,
      Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider) {
    return new PrizeFragment_MembersInjector(
        androidMediaPickerDelegateProvider, imageLoaderProviderProvider, copyInteractorProvider, lotteryVasAnalyticsProvider);
  }

  @Override
  public void injectMembers(PrizeFragment instance) {
    // The base-class member is set first through BaseFragment_MembersInjector, then the fragment's
    // own three fields. Each get() below may build a new object unless its provider caches.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectCopyInteractor(instance, copyInteractorProvider.get());
    injectLotteryVasAnalytics(instance, lotteryVasAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, so the field on PrizeFragment must be reachable from this package
   * rather than private. The annotation names the exact field this method targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(
      PrizeFragment instance, ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeFragment.copyInteractor")
  public static void injectCopyInteractor(PrizeFragment instance, CopyInteractor copyInteractor) {
    instance.copyInteractor = copyInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeFragment.lotteryVasAnalytics")
  public static void injectLotteryVasAnalytics(
      PrizeFragment instance, LotteryVasAnalytics lotteryVasAnalytics) {
    instance.lotteryVasAnalytics = lotteryVasAnalytics;
  }
}
