/*
 * Sets the dependencies of an already existing AddProductTariffLandingFragment. injectMembers
 * first gives the base fragment a lazy media picker delegate. It then resolves four web-view
 * related providers and writes each value straight into the fragment's fields through the static
 * inject methods. Those static methods can also be called on their own to set a single field.
 * Every injectMembers call resolves the four eager providers again and overwrites values stored
 * earlier.
 */
package com.selmetec.youla.product.add_product_tariff_landing.presentation;

import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory;
import com.selmetec.youla.interfaces.ui.NightThemeWebViewDelegate;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.providers.WebViewClientProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddProductTariffLandingFragment_MembersInjector implements MembersInjector<AddProductTariffLandingFragment> {
  // Unlike the other four providers, this one is not resolved in injectMembers; it is wrapped into
  // a Lazy instead.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  // Named webViewClientProvider, but it is a provider whose value is itself a
  // WebViewClientProvider. That value is what ends up in the fragment field of the same name.
  private final Provider<WebViewClientProvider> webViewClientProvider;

  private final Provider<WebParamsProvider> webViewParamsProvider;

  private final Provider<WebViewAuthInteractorFactory> webAuthInteractorFactoryProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  public AddProductTariffLandingFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<WebParamsProvider> webViewParamsProvider,
      Provider<WebViewAuthInteractorFactory> webAuthInteractorFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.webViewParamsProvider = webViewParamsProvider;
    this.webAuthInteractorFactoryProvider = webAuthInteractorFactoryProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
  }

  // Returns the injector as MembersInjector, so callers depend only on injectMembers and not on
  // this concrete class.
  public static MembersInjector<AddProductTariffLandingFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<WebParamsProvider> webViewParamsProvider,
      Provider<WebViewAuthInteractorFactory> webAuthInteractorFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    return new AddProductTariffLandingFragment_MembersInjector(androidMediaPickerDelegateProvider, webViewClientProvider, webViewParamsProvider, webAuthInteractorFactoryProvider, nightThemeWebViewDelegateProvider);
  }

  @Override
  public void injectMembers(AddProductTariffLandingFragment instance) {
    // DoubleCheck.lazy wraps the provider so the media picker delegate is fetched only when the
    // fragment first calls get() on the Lazy. After that, the Lazy keeps returning the same
    // delegate. The field belongs to the base fragment, so it is set through
    // BaseFragment_MembersInjector rather than a method of this class.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These four values are resolved right away, in this order. Each provider is called once per
    // injectMembers call, even if the fragment never uses the value.
    injectWebViewClientProvider(instance, webViewClientProvider.get());
    injectWebViewParamsProvider(instance, webViewParamsProvider.get());
    injectWebAuthInteractorFactory(instance, webAuthInteractorFactoryProvider.get());
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
  }

  // InjectedFieldSignature names the fragment field this method writes. The direct assignment
  // below requires that field to be non-private and visible from this package.
  @InjectedFieldSignature("com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingFragment.webViewClientProvider")
  public static void injectWebViewClientProvider(AddProductTariffLandingFragment instance,
      WebViewClientProvider webViewClientProvider) {
    // A null instance fails here with a NullPointerException. A null value is stored as is, with
    // no check.
    instance.webViewClientProvider = webViewClientProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingFragment.webViewParamsProvider")
  public static void injectWebViewParamsProvider(AddProductTariffLandingFragment instance,
      WebParamsProvider webViewParamsProvider) {
    instance.webViewParamsProvider = webViewParamsProvider;
  }

  // Same pattern as the methods above: a plain field write with no null check on the value, so
  // calling it again replaces the earlier interactor factory.
  @InjectedFieldSignature("com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingFragment.webAuthInteractorFactory")
  public static void injectWebAuthInteractorFactory(AddProductTariffLandingFragment instance,
      WebViewAuthInteractorFactory webAuthInteractorFactory) {
    instance.webAuthInteractorFactory = webAuthInteractorFactory;
  }

  // The last field set by injectMembers. Once this returns, all five dependencies of the fragment
  // are in place.
  @InjectedFieldSignature("com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingFragment.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(AddProductTariffLandingFragment instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }
}
