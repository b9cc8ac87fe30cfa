/*
 * Wires a DorsalinHolder from the application, two request managers, the API URL provider, a file
 * logger and the A/B config provider. get() resolves each Provider, passes the values to the
 * static provideDorsalinHolder, and that method leaves construction to ManagerModule and rejects a
 * null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.analitycs.dorsalin.DorsalinHolder;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an DorsalinHolder through ManagerModule from six dependencies. Every get() call asks the
 * module again, and no result is cached here.
 */
public final class ManagerModule_ProvideDorsalinHolderFactory implements Factory<DorsalinHolder> {
  private final ManagerModule module;
  private final Provider<Application> appProvider;
  /**
   * YRequestManager and RequestManager are separate bindings, each with its own Provider, and both
   * are handed to the module.
   */
  private final Provider<YRequestManager> requestManagerProvider;
  private final Provider<RequestManager> rmProvider;
  private final Provider<ApiUrlProvider> apiUrlProvider;
  private final Provider<FileLogger> fileLoggerProvider;
  private final Provider<AbConfigProvider> abConfigProvider;

  public ManagerModule_ProvideDorsalinHolderFactory(
      ManagerModule module,
      Provider<Application> appProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<RequestManager> rmProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<FileLogger> fileLoggerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.rmProvider = rmProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public DorsalinHolder get() {
    // The Provider.get() calls run left to right, so dependencies are obtained in parameter order
    // before the module is asked for the holder.
    return provideDorsalinHolder(module, appProvider.get(), requestManagerProvider.get(), rmProvider.get(), apiUrlProvider.get(), fileLoggerProvider.get(), abConfigProvider.get());
  }

  /**
   * Static creation path for the component; it only stores the Providers, so none of them is
   * resolved until get() runs.
   */
  public static ManagerModule_ProvideDorsalinHolderFactory create(
      ManagerModule module,
      Provider<Application> appProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<RequestManager> rmProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<FileLogger> fileLoggerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ManagerModule_ProvideDorsalinHolderFactory(module, appProvider, requestManagerProvider, rmProvider, apiUrlProvider, fileLoggerProvider, abConfigProvider);
  }

  public static DorsalinHolder provideDorsalinHolder(
      ManagerModule module,
      Application application,
      YRequestManager requestManager,
      RequestManager rm,
      ApiUrlProvider apiUrlProvider,
      FileLogger fileLogger,
      AbConfigProvider abConfigProvider) {
    // If the module returns null, checkNotNull throws NullPointerException with the message below
    // instead of passing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideDorsalinHolder(application, requestManager, rm, apiUrlProvider, fileLogger, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
