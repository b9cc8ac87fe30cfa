/*
 * Fills the dependency fields of an AddProductTariffLandingFragment after the fragment exists.
 * create() captures five providers, and injectMembers() resolves them in a fixed order. It first
 * hands the media picker delegate to BaseFragment_MembersInjector as a lazy wrapper. It then
 * assigns the four web view collaborators through the static inject methods, which write straight
 * to the fragment's fields. The static setters can also be called one at a time, and each touches
 * only its own field.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing;

import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory;
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddProductTariffLandingFragment_MembersInjector implements MembersInjector<AddProductTariffLandingFragment> {
  /**
   * This one is not resolved eagerly: it is wrapped with DoubleCheck.lazy, so the delegate is
   * fetched only on first use and then reused.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WebViewClientProvider> webViewClientProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  private AddProductTariffLandingFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.webParamsProvider = webParamsProvider;
    this.webViewAuthInteractorFactoryProvider = webViewAuthInteractorFactoryProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
  }

  /**
   * Must run before the fragment reads any of these fields, since this is where they are assigned.
   * Each call asks the four eager providers again, so a second call may put new instances in place
   * if those providers return fresh objects.
   */
  @Override
  public void injectMembers(AddProductTariffLandingFragment instance) {
    // A new lazy wrapper is created on each injectMembers call; the field it fills is declared in
    // the base fragment and is set through that class's injector.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining four are resolved now, in this order; a provider that throws stops injection
    // and leaves the later fields unset.
    injectWebViewClientProvider(instance, webViewClientProvider.get());
    injectWebViewParamsProvider(instance, webParamsProvider.get());
    injectWebAuthInteractorFactory(instance, webViewAuthInteractorFactoryProvider.get());
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
  }

  public static MembersInjector<AddProductTariffLandingFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    return new AddProductTariffLandingFragment_MembersInjector(androidMediaPickerDelegateProvider, webViewClientProvider, webParamsProvider, webViewAuthInteractorFactoryProvider, nightThemeWebViewDelegateProvider);
  }

  /**
   * Writes the field directly, so the fragment field must not be private; the annotation records
   * the exact field this setter targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingFragment.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(AddProductTariffLandingFragment instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingFragment.webAuthInteractorFactory")
  public static void injectWebAuthInteractorFactory(AddProductTariffLandingFragment instance,
      WebViewAuthInteractorFactory webAuthInteractorFactory) {
    instance.webAuthInteractorFactory = webAuthInteractorFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingFragment.webViewClientProvider")
  public static void injectWebViewClientProvider(AddProductTariffLandingFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }

  /**
   * The setter name and the WebParamsProvider type differ from the field name
   * webViewParamsProvider; the annotation string is what links this method to that field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingFragment.webViewParamsProvider")
  public static void injectWebViewParamsProvider(AddProductTariffLandingFragment instance,
      WebParamsProvider webViewParamsProvider) {
    instance.webViewParamsProvider = webViewParamsProvider;
  }
}
