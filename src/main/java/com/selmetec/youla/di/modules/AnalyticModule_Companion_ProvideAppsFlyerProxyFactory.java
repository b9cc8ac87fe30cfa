/*
 * Dagger factory that produces an AppsFlyerProxy. It pulls seven dependencies from their providers
 * and passes them to the companion provider method on AnalyticModule. The component makes the
 * factory through create. Each get call fetches every dependency afresh and calls the provider
 * method again, so any caching of the proxy comes from the component's scoping. The static
 * provideAppsFlyerProxy refuses a null result before the proxy reaches a caller.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.ContentResolver;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.ConfigLoader;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticModule_Companion_ProvideAppsFlyerProxyFactory implements Factory<AppsFlyerProxy> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  public AnalyticModule_Companion_ProvideAppsFlyerProxyFactory(
      Provider<Application> applicationProvider, Provider<FileLogger> fileLoggerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    this.applicationProvider = applicationProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.abConfigProvider = abConfigProvider;
    this.userInfoProvider = userInfoProvider;
    this.configLoaderProvider = configLoaderProvider;
  }

  // Arguments are evaluated left to right, so the providers run in the order they are declared. A
  // provider that throws stops the call before the proxy is built.
  @Override
  public AppsFlyerProxy get() {
    return provideAppsFlyerProxy(applicationProvider.get(), fileLoggerProvider.get(), contentResolverProvider.get(), executorsProvider.get(), abConfigProvider.get(), userInfoProvider.get(), configLoaderProvider.get());
  }

  public static AnalyticModule_Companion_ProvideAppsFlyerProxyFactory create(
      Provider<Application> applicationProvider, Provider<FileLogger> fileLoggerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    return new AnalyticModule_Companion_ProvideAppsFlyerProxyFactory(applicationProvider, fileLoggerProvider, contentResolverProvider, executorsProvider, abConfigProvider, userInfoProvider, configLoaderProvider);
  }

  // This method is static, so it can be called with ready values and without a factory instance.
  public static AppsFlyerProxy provideAppsFlyerProxy(Application application,
      FileLogger fileLogger, ContentResolver contentResolver, YExecutors executors,
      AbConfigProvider abConfigProvider, CurrentUserInfoProvider userInfoProvider,
      ConfigLoader configLoader) {
    // checkNotNullFromProvides throws a NullPointerException when the provider method returns
    // null, so callers never receive a null proxy.
    return Preconditions.checkNotNullFromProvides(AnalyticModule.Companion.provideAppsFlyerProxy(application, fileLogger, contentResolver, executors, abConfigProvider, userInfoProvider, configLoader));
  }
}
