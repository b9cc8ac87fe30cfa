package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.TariffViewModel;
import com.selmetec.youla.providers.WebViewClientProvider;

/**
 * Assigns a web view client provider and a TariffViewModel factory directly onto a
 * TariffPayWebViewFragment. The two setters are independent and do not validate input.
 */
public final class TariffPayWebViewFragment_MembersInjector {
  public static void injectWebViewClientProvider(TariffPayWebViewFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }

  public static void injectViewModelFactory(TariffPayWebViewFragment instance,
      ViewModelFactory<TariffViewModel> factory) {
    // The parameter is named factory, but it lands in the viewModelFactory field.
    instance.viewModelFactory = factory;
  }
}
