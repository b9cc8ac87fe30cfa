/*
 * Creates WalletWebViewViewModel instances for Dagger from a single WebParamsProvider dependency.
 * get() resolves that provider each time and builds a new view model through newInstance. create
 * wraps the provider without resolving it.
 */
package com.selmetec.youla.wallet.web_view.view_model;

import com.selmetec.youla.webview.domain.WebParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletWebViewViewModel_Factory implements Factory<WalletWebViewViewModel> {
  private final Provider<WebParamsProvider> webParamsProvider;

  private WalletWebViewViewModel_Factory(Provider<WebParamsProvider> webParamsProvider) {
    this.webParamsProvider = webParamsProvider;
  }

  @Override
  public WalletWebViewViewModel get() {
    // Each call yields a separate view model, though it may share the same WebParamsProvider if
    // the provider returns a shared object.
    return newInstance(webParamsProvider.get());
  }

  public static WalletWebViewViewModel_Factory create(
      Provider<WebParamsProvider> webParamsProvider) {
    return new WalletWebViewViewModel_Factory(webParamsProvider);
  }

  public static WalletWebViewViewModel newInstance(WebParamsProvider webParamsProvider) {
    return new WalletWebViewViewModel(webParamsProvider);
  }
}
