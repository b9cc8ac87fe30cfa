/*
 * Static helpers that set the view-model factory and web view client provider fields on an
 * existing VasPayWebViewFragment.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.VasPayWebViewViewModel;
import com.selmetec.youla.providers.WebViewClientProvider;

public final class VasPayWebViewFragment_MembersInjector {

  public static void injectViewModelFactory(
      VasPayWebViewFragment instance,
      ViewModelFactory<VasPayWebViewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Only assigns the field; no null check is made, and a repeat call overwrites the earlier
   * provider.
   */
  public static void injectWebViewClientProvider(
      VasPayWebViewFragment instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }
}
