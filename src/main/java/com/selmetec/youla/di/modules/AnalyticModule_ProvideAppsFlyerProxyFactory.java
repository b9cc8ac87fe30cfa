/*
 * Provides the AppsFlyerProxy through AnalyticModule.provideAppsFlyerProxy, which needs the
 * application, a file logger, a content resolver, executors, an AbConfigProvider, the account
 * manager and a config loader. The constructor and create only store the module and the seven
 * providers. get() resolves them and calls the static provideAppsFlyerProxy, which invokes the
 * module and refuses a null result. Nothing is resolved before get() is called.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.ContentResolver;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.ConfigLoader;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideAppsFlyerProxyFactory implements Factory<AppsFlyerProxy> {
  /**
   * The module instance that does the real construction, held directly rather than through a
   * provider, so the same module object serves every get() call.
   */
  private final AnalyticModule module;

  private final Provider<Application> appProvider;

  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  public AnalyticModule_ProvideAppsFlyerProxyFactory(AnalyticModule module,
      Provider<Application> appProvider, Provider<FileLogger> fileLoggerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.abConfigProvider = abConfigProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.configLoaderProvider = configLoaderProvider;
  }

  @Override
  public AppsFlyerProxy get() {
    // All seven providers are read on each call, in the order of the module method's parameters,
    // and their values are passed straight through without being cached here.
    return provideAppsFlyerProxy(module, appProvider.get(), fileLoggerProvider.get(), contentResolverProvider.get(), executorsProvider.get(), abConfigProvider.get(), accountManagerProvider.get(), configLoaderProvider.get());
  }

  public static AnalyticModule_ProvideAppsFlyerProxyFactory create(AnalyticModule module,
      Provider<Application> appProvider, Provider<FileLogger> fileLoggerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ConfigLoader> configLoaderProvider) {
    return new AnalyticModule_ProvideAppsFlyerProxyFactory(module, appProvider, fileLoggerProvider, contentResolverProvider, executorsProvider, abConfigProvider, accountManagerProvider, configLoaderProvider);
  }

  /**
   * Entry point for callers that already hold every dependency, and get() also reaches the module
   * only through here, so the null check below covers both paths.
   */
  public static AppsFlyerProxy provideAppsFlyerProxy(AnalyticModule instance, Application app,
      FileLogger fileLogger, ContentResolver contentResolver, YExecutors executors,
      AbConfigProvider abConfigProvider, YAccountManager accountManager,
      ConfigLoader configLoader) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.provideAppsFlyerProxy(app, fileLogger, contentResolver, executors, abConfigProvider, accountManager, configLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
