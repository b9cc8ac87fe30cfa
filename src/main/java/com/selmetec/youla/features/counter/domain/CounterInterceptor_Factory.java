/*
 * Dagger factory that builds a CounterInterceptor from an Application and an ActionParamsFactory.
 * create wraps the two providers. get pulls a value from each provider on every call and hands
 * both to newInstance, which calls the constructor directly.
 */
package com.selmetec.youla.features.counter.domain;

import android.app.Application;

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CounterInterceptor_Factory implements Factory<CounterInterceptor> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private CounterInterceptor_Factory(Provider<Application> applicationProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public CounterInterceptor get() {
    // Each call asks both providers again, so whether the two pieces are shared between
    // interceptors depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), actionParamsFactoryProvider.get());
  }

  public static CounterInterceptor_Factory create(Provider<Application> applicationProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new CounterInterceptor_Factory(applicationProvider, actionParamsFactoryProvider);
  }

  /**
   * Lets callers build the interceptor from ready values without providers, with the arguments in
   * constructor order.
   */
  public static CounterInterceptor newInstance(Application application,
      ActionParamsFactory actionParamsFactory) {
    return new CounterInterceptor(application, actionParamsFactory);
  }
}
