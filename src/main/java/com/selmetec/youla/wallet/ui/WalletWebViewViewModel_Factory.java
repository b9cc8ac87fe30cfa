/*
 * Supplies WalletWebViewViewModel instances: get() resolves the single WebParamsProvider and
 * passes it to newInstance, which builds a new view model on every call.
 */
package com.selmetec.youla.wallet.ui;

import com.selmetec.youla.network.WebParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletWebViewViewModel_Factory implements Factory<WalletWebViewViewModel> {
  private final Provider<WebParamsProvider> webParamsProviderProvider;

  public WalletWebViewViewModel_Factory(Provider<WebParamsProvider> webParamsProviderProvider) {
    this.webParamsProviderProvider = webParamsProviderProvider;
  }

  @Override
  public WalletWebViewViewModel get() {
    // The provider is queried on each call rather than at construction, so creating the factory
    // resolves nothing and each view model receives whatever the provider returns at that moment.
    return newInstance(webParamsProviderProvider.get());
  }

  public static WalletWebViewViewModel_Factory create(
      Provider<WebParamsProvider> webParamsProviderProvider) {
    return new WalletWebViewViewModel_Factory(webParamsProviderProvider);
  }

  public static WalletWebViewViewModel newInstance(WebParamsProvider webParamsProvider) {
    return new WalletWebViewViewModel(webParamsProvider);
  }
}
