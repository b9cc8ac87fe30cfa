/*
 * Supplies a WebViewClientProvider by resolving the application, a WebParamsProvider and a
 * FilterCreator, then calling ServicesModule.provideWebViewClientProvider. The providers are
 * stored at construction and read afresh on each get, and a null module result is turned into an
 * exception by the static helper.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.providers.WebViewClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideWebViewClientProviderFactory implements Factory<WebViewClientProvider> {
  private final ServicesModule module;

  private final Provider<Application> appProvider;

  /**
   * Supplies WebParamsProvider instances; despite the name, this field is itself the Provider
   * wrapper.
   */
  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<FilterCreator> filterCreatorProvider;

  public ServicesModule_ProvideWebViewClientProviderFactory(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<FilterCreator> filterCreatorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.webParamsProvider = webParamsProvider;
    this.filterCreatorProvider = filterCreatorProvider;
  }

  @Override
  public WebViewClientProvider get() {
    // The three dependencies are fetched left to right on every call, and the result is not cached
    // by this factory.
    return provideWebViewClientProvider(
        module, appProvider.get(), webParamsProvider.get(), filterCreatorProvider.get());
  }

  public static ServicesModule_ProvideWebViewClientProviderFactory create(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<FilterCreator> filterCreatorProvider) {
    return new ServicesModule_ProvideWebViewClientProviderFactory(
        module, appProvider, webParamsProvider, filterCreatorProvider);
  }

  /**
   * The Application arrives under the parameter name context and is forwarded unchanged as the
   * module's first argument.
   */
  public static WebViewClientProvider provideWebViewClientProvider(
      ServicesModule instance,
      Application context,
      WebParamsProvider webParamsProvider,
      FilterCreator filterCreator) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideWebViewClientProvider(context, webParamsProvider, filterCreator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
