/*
 * Sets TariffPayWebViewFragment's non-private fields: a WebViewClientProvider, a ViewModelFactory
 * typed to TariffViewModel and a WebParamsProvider. Each method assigns exactly one field and does
 * nothing else, so the fragment sees no value until the corresponding method has been called.
 */
package com.selmetec.youla.tariff.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.providers.WebViewClientProvider;
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewModel;

public final class TariffPayWebViewFragment_MembersInjector {
  public static void injectWebViewClientProvider(TariffPayWebViewFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }

  public static void injectViewModelFactory(TariffPayWebViewFragment instance,
      ViewModelFactory<TariffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The parameter's type is WebParamsProvider, while both the method and the field it sets use the
   * name webViewParamsProvider.
   */
  public static void injectWebViewParamsProvider(TariffPayWebViewFragment instance,
      WebParamsProvider webViewParamsProvider) {
    instance.webViewParamsProvider = webViewParamsProvider;
  }
}
