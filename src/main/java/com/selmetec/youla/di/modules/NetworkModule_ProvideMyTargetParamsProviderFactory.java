/*
 * Supplies a MyTargetParamsProvider for injection, which the module builds from the Application
 * and a YExecutors instance. Both inputs come from providers held as fields. get resolves the
 * application first and the executors second, then calls the module through the static helper,
 * which rejects a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMyTargetParamsProviderFactory implements Factory<MyTargetParamsProvider> {
  private final NetworkModule module;

  private final Provider<Application> appProvider;

  /**
   * Resolved after the application provider on each get; the order matches the module method's
   * parameters.
   */
  private final Provider<YExecutors> yExecutorsProvider;

  public NetworkModule_ProvideMyTargetParamsProviderFactory(
      NetworkModule module,
      Provider<Application> appProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public MyTargetParamsProvider get() {
    // Each get resolves both providers and asks the module again, because this factory keeps no
    // result between calls.
    return provideMyTargetParamsProvider(module, appProvider.get(), yExecutorsProvider.get());
  }

  public static NetworkModule_ProvideMyTargetParamsProviderFactory create(
      NetworkModule module,
      Provider<Application> appProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new NetworkModule_ProvideMyTargetParamsProviderFactory(module, appProvider, yExecutorsProvider);
  }

  public static MyTargetParamsProvider provideMyTargetParamsProvider(NetworkModule instance,
      Application app, YExecutors yExecutors) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(instance.provideMyTargetParamsProvider(app, yExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
