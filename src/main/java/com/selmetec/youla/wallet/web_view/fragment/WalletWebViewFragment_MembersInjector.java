/*
 * Sets every injected member of an existing WalletWebViewFragment. injectMembers first gives the
 * base fragment a lazy media picker delegate. It then resolves the other six providers one at a
 * time, in a fixed order, and writes each result straight into the matching fragment field. The
 * static inject methods do the same writes one field at a time, so other code can set a single
 * member without building an injector. Apart from the lazy delegate, all values are fetched during
 * the injectMembers call, so they are in place before it returns.
 */
package com.selmetec.youla.wallet.web_view.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.web_view.view_model.WalletWebViewViewModel;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WalletWebViewFragment_MembersInjector implements MembersInjector<WalletWebViewFragment> {
  /**
   * Used only through a Lazy wrapper, unlike the six providers below, which are queried eagerly.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Provides a ViewModelFactory parameterised on WalletWebViewViewModel, not the view model
   * itself, so the fragment builds its view model through that factory.
   */
  private final Provider<ViewModelFactory<WalletWebViewViewModel>> viewModelFactoryProvider;

  private final Provider<WebViewClientProvider> webViewClientProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  /**
   * Private, so instances come only from create; each provider is stored unchanged.
   */
  private WalletWebViewFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletWebViewViewModel>> viewModelFactoryProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
  }

  /**
   * Parameter order must match the constructor's, because the seven providers are passed on by
   * position and several share a generic shape that a swap could hide.
   */
  public static MembersInjector<WalletWebViewFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletWebViewViewModel>> viewModelFactoryProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    return new WalletWebViewFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, webViewClientProvider, schedulersFactoryProvider, routerProvider, serviceEventDelegateProvider, nightThemeWebViewDelegateProvider);
  }

  @Override
  public void injectMembers(WalletWebViewFragment instance) {
    // The base-class member is injected first, through the base injector, so the base type's own
    // field logic stays in one place. A new Lazy is made per call, so each fragment caches its own
    // delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining fields are set in declaration order. If a provider throws here, the fields
    // after it stay unset and the fragment is left partly injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewClientProvider(instance, webViewClientProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    // Last write; after it returns, every injected field of the fragment is set.
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
  }

  /**
   * The annotation records which field this method writes, as metadata; the method body does not
   * read it.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletWebViewFragment instance,
      ViewModelFactory<WalletWebViewViewModel> viewModelFactory) {
    // Overwrites any earlier value without checks, including with null.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment.webViewClientProvider")
  public static void injectWebViewClientProvider(WalletWebViewFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletWebViewFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment.router")
  public static void injectRouter(WalletWebViewFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletWebViewFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(WalletWebViewFragment instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    // Each call replaces the field, so running injectMembers twice gives the fragment freshly
    // resolved delegates.
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }
}
