/*
 * Fills the injectable fields of a WalletWebViewFragment from six providers stored at
 * construction. injectMembers passes the media picker delegate to the base fragment's injector as
 * a lazy handle. It then resolves the view-model factory, web view client provider, scheduler
 * factory, router and popup delegate in that order and writes each one through its static inject
 * method. Callers obtain the injector from create or the public constructor, and they may use the
 * static methods alone to set one field.
 */
package com.selmetec.youla.wallet.ui;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.fragments.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.WebViewClientProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletWebViewFragment_MembersInjector implements MembersInjector<WalletWebViewFragment> {
  // The only provider not resolved during injection: DoubleCheck.lazy defers the fetch to the
  // first Lazy.get() and caches the result for that fragment.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<WalletWebViewViewModel>> viewModelFactoryProvider;

  private final Provider<WebViewClientProvider> webViewClientProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider;

  // Stores the providers without checks, so a null one only fails once injectMembers calls it. The
  // fields are final, so one injector can be reused across fragments.
  public WalletWebViewFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletWebViewViewModel>> viewModelFactoryProvider,
      Provider<WebViewClientProvider> webViewClientProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewClientProviderProvider = webViewClientProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.popupServiceEventDelegateProvider = popupServiceEventDelegateProvider;
  }

  public static MembersInjector<WalletWebViewFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletWebViewViewModel>> viewModelFactoryProvider,
      Provider<WebViewClientProvider> webViewClientProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider) {
    return new WalletWebViewFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, webViewClientProviderProvider, schedulersFactoryProvider, routerProvider, popupServiceEventDelegateProvider);
  }

  // The get() calls run for every injected fragment. Whether fragments share a router or popup
  // delegate depends on how those providers are scoped, not on anything here.
  @Override
  public void injectMembers(WalletWebViewFragment instance) {
    // The base-class field is handled first through the base injector's static helper. The
    // fragment's own fields follow in declaration order.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewClientProvider(instance, webViewClientProviderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    // Written last, so if any earlier provider throws, this field and any others not yet reached
    // stay unset while the earlier ones keep their values.
    injectPopupServiceEventDelegate(instance, popupServiceEventDelegateProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletWebViewFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletWebViewFragment instance,
      ViewModelFactory<WalletWebViewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Direct field write, so webViewClientProvider on the fragment must be non-private and visible
  // from this package. The same holds for each sibling setter, and a null instance throws
  // NullPointerException.
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletWebViewFragment.webViewClientProvider")
  public static void injectWebViewClientProvider(WalletWebViewFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletWebViewFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletWebViewFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletWebViewFragment.router")
  public static void injectRouter(WalletWebViewFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletWebViewFragment.popupServiceEventDelegate")
  public static void injectPopupServiceEventDelegate(WalletWebViewFragment instance,
      WalletPopupServiceEventDelegate popupServiceEventDelegate) {
    instance.popupServiceEventDelegate = popupServiceEventDelegate;
  }
}
