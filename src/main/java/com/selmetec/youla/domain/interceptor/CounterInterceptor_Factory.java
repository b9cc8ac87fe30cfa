/*
 * Builds CounterInterceptor objects from the Android Application and an ActionParamsFactory. Each
 * get() resolves both providers and passes the results to a new interceptor. create() wraps the
 * providers for the injection graph, and newInstance() constructs directly from instances.
 */
package com.selmetec.youla.domain.interceptor;

import android.app.Application;

import com.selmetec.youla.base.common.action.domain.factory.ActionParamsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CounterInterceptor_Factory implements Factory<CounterInterceptor> {
  /**
   * Supplies the Application object handed to the interceptor's constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  public CounterInterceptor_Factory(Provider<Application> applicationProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public CounterInterceptor get() {
    // The Application is fetched before the ActionParamsFactory, matching the constructor order,
    // and every call returns a new interceptor.
    return newInstance(applicationProvider.get(), actionParamsFactoryProvider.get());
  }

  public static CounterInterceptor_Factory create(Provider<Application> applicationProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new CounterInterceptor_Factory(applicationProvider, actionParamsFactoryProvider);
  }

  public static CounterInterceptor newInstance(Application application,
      ActionParamsFactory actionParamsFactory) {
    return new CounterInterceptor(application, actionParamsFactory);
  }
}
