/*
 * Injects the six dependencies of a VasPayWebViewFragment. The first is a lazily created
 * media-picker delegate that belongs to its base fragment class. The other five are declared on
 * the fragment: the view-model factory, web view client provider, schedulers factory, night-theme
 * web view delegate and web auth interactor factory. create() captures one provider for each.
 * injectMembers wraps the first in a lazy handle and resolves the other five at once, in
 * declaration order, handing each to a public static setter that assigns the matching field.
 * Callers can also use a setter alone to set a single field.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.VasPayWebViewViewModel;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory;
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VasPayWebViewFragment_MembersInjector implements MembersInjector<VasPayWebViewFragment> {
  /**
   * Kept as a provider rather than a value because it is only ever passed to DoubleCheck.lazy.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<VasPayWebViewViewModel>> viewModelFactoryProvider;

  private final Provider<WebViewClientProvider> webViewClientProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  private final Provider<WebViewAuthInteractorFactory> webAuthInteractorFactoryProvider;

  /**
   * Private, so instances come only through create(), which passes its arguments through in the
   * same order.
   */
  private VasPayWebViewFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VasPayWebViewViewModel>> viewModelFactoryProvider,
      Provider<WebViewClientProvider> webViewClientProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<WebViewAuthInteractorFactory> webAuthInteractorFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewClientProviderProvider = webViewClientProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
    this.webAuthInteractorFactoryProvider = webAuthInteractorFactoryProvider;
  }

  /**
   * Each call builds a new injector; none is cached.
   */
  public static MembersInjector<VasPayWebViewFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VasPayWebViewViewModel>> viewModelFactoryProvider,
      Provider<WebViewClientProvider> webViewClientProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<WebViewAuthInteractorFactory> webAuthInteractorFactoryProvider) {
    return new VasPayWebViewFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, webViewClientProviderProvider, schedulersFactoryProvider, nightThemeWebViewDelegateProvider, webAuthInteractorFactoryProvider);
  }

  @Override
  public void injectMembers(VasPayWebViewFragment instance) {
    // The base class field receives a Lazy that calls the provider on its first get() and keeps
    // that one delegate for later calls. As a result, the media picker is not built during
    // injection.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Five eager lookups follow, with one provider call each. If one throws, the earlier fields
    // stay assigned and the rest stay unset, leaving the fragment partly injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewClientProvider(instance, webViewClientProviderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
    injectWebAuthInteractorFactory(instance, webAuthInteractorFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment.viewModelFactory")
  public static void injectViewModelFactory(VasPayWebViewFragment instance,
      ViewModelFactory<VasPayWebViewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment's webViewClientProvider field receives the object returned by the provider, not
   * the provider itself.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment.webViewClientProvider")
  public static void injectWebViewClientProvider(VasPayWebViewFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment.schedulersFactory")
  public static void injectSchedulersFactory(VasPayWebViewFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(VasPayWebViewFragment instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }

  /**
   * Stores whatever value it is given, null included, and replaces any earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment.webAuthInteractorFactory")
  public static void injectWebAuthInteractorFactory(VasPayWebViewFragment instance,
      WebViewAuthInteractorFactory webAuthInteractorFactory) {
    instance.webAuthInteractorFactory = webAuthInteractorFactory;
  }
}
