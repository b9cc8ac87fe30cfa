/*
 * Supplies a WebViewClientProvider by asking UtilModule to build one from the application, web
 * parameters, action facade and executors. The factory holds one module instance and four
 * providers. get() pulls a value from each provider and hands them to the static
 * provideWebViewClientProvider, which calls the module and throws rather than return null.
 * create() is the only way to build the factory, since the constructor is private.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.domain.WebParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideWebViewClientProviderFactory implements Factory<WebViewClientProvider> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<ActionFacade> actionFacadeProvider;

  private final Provider<YExecutors> executorsProvider;

  private UtilModule_ProvideWebViewClientProviderFactory(UtilModule module,
      Provider<Application> applicationProvider, Provider<WebParamsProvider> webParamsProvider,
      Provider<ActionFacade> actionFacadeProvider, Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.webParamsProvider = webParamsProvider;
    this.actionFacadeProvider = actionFacadeProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public WebViewClientProvider get() {
    // Java evaluates the arguments left to right, so the application is resolved before the web
    // parameters, action facade and executors. A failure in an earlier provider stops the later
    // ones from being asked.
    return provideWebViewClientProvider(module, applicationProvider.get(), webParamsProvider.get(), actionFacadeProvider.get(), executorsProvider.get());
  }

  public static UtilModule_ProvideWebViewClientProviderFactory create(UtilModule module,
      Provider<Application> applicationProvider, Provider<WebParamsProvider> webParamsProvider,
      Provider<ActionFacade> actionFacadeProvider, Provider<YExecutors> executorsProvider) {
    return new UtilModule_ProvideWebViewClientProviderFactory(module, applicationProvider, webParamsProvider, actionFacadeProvider, executorsProvider);
  }

  public static WebViewClientProvider provideWebViewClientProvider(UtilModule module,
      Application application, WebParamsProvider webParamsProvider, ActionFacade actionFacade,
      YExecutors executors) {
    return Preconditions.checkNotNullFromProvides(module.provideWebViewClientProvider(application, webParamsProvider, actionFacade, executors));
  }
}
