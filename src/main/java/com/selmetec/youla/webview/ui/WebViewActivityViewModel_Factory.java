/*
 * Builds WebViewActivityViewModel instances for Dagger from six providers. get() resolves five of
 * them on every call and passes the LinkVerificationApi as a Lazy, so that API is only obtained
 * when the view model first calls get() on it. create() wires the providers once. newInstance() is
 * the plain constructor call that get() uses and that any caller already holding the dependencies
 * can use too.
 */
package com.selmetec.youla.webview.ui;

import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedVideoViewModel;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.webview.data.LinkVerificationApi;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewActivityViewModel_Factory implements Factory<WebViewActivityViewModel> {
  /**
   * The fields hold providers rather than values, so each get() call asks them again. Whether that
   * yields a new object or a shared one depends on how each binding is scoped.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RewardedVideoViewModel> rewardedVideoViewModelProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<LinkVerificationApi> linkVerificationApiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private WebViewActivityViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RewardedVideoViewModel> rewardedVideoViewModelProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<LinkVerificationApi> linkVerificationApiProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SupportHelper> supportHelperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rewardedVideoViewModelProvider = rewardedVideoViewModelProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.linkVerificationApiProvider = linkVerificationApiProvider;
    this.resourceProvider = resourceProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  /**
   * The argument order must match the WebViewActivityViewModel constructor through newInstance().
   * DoubleCheck.lazy wraps the provider so that the first get() on the Lazy fetches the instance
   * and later calls return that same cached object.
   */
  @Override
  public WebViewActivityViewModel get() {
    return newInstance(
        schedulersFactoryProvider.get(),
        rewardedVideoViewModelProvider.get(),
        adapterItemFactoryProvider.get(),
        DoubleCheck.lazy(linkVerificationApiProvider),
        resourceProvider.get(),
        supportHelperProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. It stores the
   * providers and resolves none of them.
   */
  public static WebViewActivityViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RewardedVideoViewModel> rewardedVideoViewModelProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<LinkVerificationApi> linkVerificationApiProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new WebViewActivityViewModel_Factory(schedulersFactoryProvider, rewardedVideoViewModelProvider, adapterItemFactoryProvider, linkVerificationApiProvider, resourceProvider, supportHelperProvider);
  }

  /**
   * Takes ready-made values instead of providers. The Lazy argument defers the LinkVerificationApi
   * lookup until the view model calls get() on it.
   */
  public static WebViewActivityViewModel newInstance(SchedulersFactory schedulersFactory,
      RewardedVideoViewModel rewardedVideoViewModel, YAdapterItemFactory adapterItemFactory,
      Lazy<LinkVerificationApi> linkVerificationApi, ResourceProvider resourceProvider,
      SupportHelper supportHelper) {
    return new WebViewActivityViewModel(schedulersFactory, rewardedVideoViewModel, adapterItemFactory, linkVerificationApi, resourceProvider, supportHelper);
  }
}
