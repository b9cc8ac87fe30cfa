/*
 * Supplies a SearchRxLoader built by ManagerModule from the application, the YRequestManager and
 * the RxFilterManager. get() fetches those three from their Providers and forwards them to
 * provideSearchRxLoader, which returns the module's result once it is known to be non-null.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.loader.SearchRxLoader;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSearchRxLoaderFactory implements Factory<SearchRxLoader> {
  private final ManagerModule module;
  private final Provider<Application> appProvider;
  private final Provider<YRequestManager> requestManagerProvider;
  /**
   * Filter manager source; like the other two Providers, it is asked for a value on every get(),
   * not once at construction.
   */
  private final Provider<RxFilterManager> filterManagerProvider;

  public ManagerModule_ProvideSearchRxLoaderFactory(
      ManagerModule module,
      Provider<Application> appProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<RxFilterManager> filterManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public SearchRxLoader get() {
    // Each call yields whatever the module builds; this factory adds no caching, so reuse depends
    // on how the component wraps it.
    return provideSearchRxLoader(module, appProvider.get(), requestManagerProvider.get(), filterManagerProvider.get());
  }

  public static ManagerModule_ProvideSearchRxLoaderFactory create(
      ManagerModule module,
      Provider<Application> appProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<RxFilterManager> filterManagerProvider) {
    return new ManagerModule_ProvideSearchRxLoaderFactory(module, appProvider, requestManagerProvider, filterManagerProvider);
  }

  public static SearchRxLoader provideSearchRxLoader(
      ManagerModule module,
      Application application,
      YRequestManager requestManager,
      RxFilterManager filterManager) {
    // NullPointerException with the message below is thrown when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSearchRxLoader(application, requestManager, filterManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
