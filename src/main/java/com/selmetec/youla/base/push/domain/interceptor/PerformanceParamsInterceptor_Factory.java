/*
 * Produces PerformanceParamsInterceptor objects for Dagger from a PerformanceManager and an
 * ActionParamsFactory. create keeps the two providers without resolving them. Each get resolves
 * both in manager-then-params order and hands them to newInstance, which calls the constructor.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;
import com.selmetec.youla.base.performance.PerformanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata and QualifierMetadata mean the binding is unscoped and unqualified, so
 * every get builds a new interceptor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PerformanceParamsInterceptor_Factory implements Factory<PerformanceParamsInterceptor> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private PerformanceParamsInterceptor_Factory(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public PerformanceParamsInterceptor get() {
    // If either provider throws while resolving, no interceptor is built and the exception passes
    // out of get.
    return newInstance(performanceManagerProvider.get(), actionParamsFactoryProvider.get());
  }

  public static PerformanceParamsInterceptor_Factory create(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new PerformanceParamsInterceptor_Factory(performanceManagerProvider, actionParamsFactoryProvider);
  }

  // newInstance is the only place here that calls the constructor, so a constructor change needs
  // this method and get updated together.
  public static PerformanceParamsInterceptor newInstance(PerformanceManager performanceManager,
      ActionParamsFactory actionParamsFactory) {
    return new PerformanceParamsInterceptor(performanceManager, actionParamsFactory);
  }
}
