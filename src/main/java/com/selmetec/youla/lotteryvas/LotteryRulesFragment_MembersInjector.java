/*
 * Fills the injectable fields of a LotteryRulesFragment that already exists, for fragments that
 * are created outside Dagger. injectMembers writes three dependencies: the media picker delegate
 * through the base fragment injector, and the external router and support link provider through
 * this class's static setters, which assign the fragment's fields directly.
 */
package com.selmetec.youla.lotteryvas;

import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LotteryRulesFragment_MembersInjector implements MembersInjector<LotteryRulesFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<LotteryExternalRouter> externalRouterProvider;

  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  public LotteryRulesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<LotteryExternalRouter> externalRouterProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
  }

  public static MembersInjector<LotteryRulesFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<LotteryExternalRouter> externalRouterProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider) {
    return new LotteryRulesFragment_MembersInjector(mediaPickerDelegateProvider, externalRouterProvider, supportLinkProviderProvider);
  }

  @Override
  public void injectMembers(LotteryRulesFragment instance) {
    // The delegate is wrapped in DoubleCheck.lazy, so its provider is not called until the
    // fragment first asks for it, and that result is then reused. The other two dependencies are
    // resolved immediately on each injection.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectExternalRouter(instance, externalRouterProvider.get());
    injectSupportLinkProvider(instance, supportLinkProviderProvider.get());
  }

  /**
   * Assigns the field directly, so externalRouter must stay non-private and visible from this
   * package; the annotation names the field being filled.
   */
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.LotteryRulesFragment.externalRouter")
  public static void injectExternalRouter(LotteryRulesFragment instance,
      LotteryExternalRouter externalRouter) {
    instance.externalRouter = externalRouter;
  }

  /**
   * The same rule applies as for the router setter: renaming supportLinkProvider or making it
   * private breaks this assignment.
   */
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.LotteryRulesFragment.supportLinkProvider")
  public static void injectSupportLinkProvider(LotteryRulesFragment instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }
}
