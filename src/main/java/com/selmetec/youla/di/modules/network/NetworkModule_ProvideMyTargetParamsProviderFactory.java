/*
 * Creates the MyTargetParamsProvider by resolving the Application and YExecutors providers and
 * handing both to NetworkModule.provideMyTargetParamsProvider. Singleton scope is recorded in the
 * metadata, but the class stores no instance itself, so calling get() twice invokes the module
 * method twice. The static provideMyTargetParamsProvider accepts already-resolved values for
 * callers that bypass the providers.
 */
package com.selmetec.youla.di.modules.network;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideMyTargetParamsProviderFactory implements Factory<MyTargetParamsProvider> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private NetworkModule_ProvideMyTargetParamsProviderFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<YExecutors> yExecutorsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public MyTargetParamsProvider get() {
    // The Application is fetched before YExecutors because arguments evaluate left to right.
    return provideMyTargetParamsProvider(module, applicationProvider.get(), yExecutorsProvider.get());
  }

  public static NetworkModule_ProvideMyTargetParamsProviderFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<YExecutors> yExecutorsProvider) {
    return new NetworkModule_ProvideMyTargetParamsProviderFactory(module, applicationProvider, yExecutorsProvider);
  }

  public static MyTargetParamsProvider provideMyTargetParamsProvider(
      NetworkModule instance, Application application, YExecutors yExecutors) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTargetParamsProvider(application, yExecutors));
  }
}
