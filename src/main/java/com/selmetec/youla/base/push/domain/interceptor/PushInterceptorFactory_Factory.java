/*
 * Creates the PushInterceptorFactory for Dagger and hands it providers rather than built objects.
 * It holds eight providers: seven for interceptor types, including a generic Interceptor over
 * PushHandleChain, and one for PushOverrideInteractorFactory. create stores them, and get passes
 * all eight to newInstance unresolved. As a result, no interceptor is built when this factory's
 * product is built. Each one is created only when the PushInterceptorFactory calls its provider,
 * and, for an unscoped binding, again on every such call.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import com.selmetec.youla.base.push.data.model.PushHandleChain;
import com.selmetec.youla.base.push.domain.interactor.factory.PushOverrideInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The QualifierMetadata entry records that an injected dependency carries the Counters qualifier,
 * so Dagger matches it against a binding under that qualifier. The empty ScopeMetadata means each
 * get builds a new PushInterceptorFactory.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.base.push.di.Counters")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushInterceptorFactory_Factory implements Factory<PushInterceptorFactory> {
  private final Provider<ValidateInterceptor> validateInterceptorProvider;

  private final Provider<ActionInterceptor> actionInterceptorProvider;

  private final Provider<LoadInterceptor> loadInterceptorProvider;

  private final Provider<LibverifyInterceptor> libverifyInterceptorProvider;

  private final Provider<PushOverrideInteractorFactory> pushOverrideInteractorFactoryProvider;

  private final Provider<DisplayInterceptor> displayInterceptorProvider;

  // This is the only generic dependency. It is declared as Interceptor<PushHandleChain>, so the
  // binding supplied for it must use exactly that parameterised type.
  private final Provider<Interceptor<PushHandleChain>> pushHandleChainInterceptorProvider;

  private final Provider<PerformanceParamsInterceptor> performanceParamsInterceptorProvider;

  private PushInterceptorFactory_Factory(Provider<ValidateInterceptor> validateInterceptorProvider,
      Provider<ActionInterceptor> actionInterceptorProvider,
      Provider<LoadInterceptor> loadInterceptorProvider,
      Provider<LibverifyInterceptor> libverifyInterceptorProvider,
      Provider<PushOverrideInteractorFactory> pushOverrideInteractorFactoryProvider,
      Provider<DisplayInterceptor> displayInterceptorProvider,
      Provider<Interceptor<PushHandleChain>> pushHandleChainInterceptorProvider,
      Provider<PerformanceParamsInterceptor> performanceParamsInterceptorProvider) {
    this.validateInterceptorProvider = validateInterceptorProvider;
    this.actionInterceptorProvider = actionInterceptorProvider;
    this.loadInterceptorProvider = loadInterceptorProvider;
    this.libverifyInterceptorProvider = libverifyInterceptorProvider;
    this.pushOverrideInteractorFactoryProvider = pushOverrideInteractorFactoryProvider;
    this.displayInterceptorProvider = displayInterceptorProvider;
    this.pushHandleChainInterceptorProvider = pushHandleChainInterceptorProvider;
    this.performanceParamsInterceptorProvider = performanceParamsInterceptorProvider;
  }

  @Override
  public PushInterceptorFactory get() {
    // No provider is called here, so building the factory is cheap and cannot fail because some
    // interceptor's construction fails. Each dagger.internal.Provider field is accepted where
    // newInstance expects a javax.inject.Provider, and the arguments keep the constructor's order.
    return newInstance(validateInterceptorProvider, actionInterceptorProvider, loadInterceptorProvider, libverifyInterceptorProvider, pushOverrideInteractorFactoryProvider, displayInterceptorProvider, pushHandleChainInterceptorProvider, performanceParamsInterceptorProvider);
  }

  public static PushInterceptorFactory_Factory create(
      Provider<ValidateInterceptor> validateInterceptorProvider,
      Provider<ActionInterceptor> actionInterceptorProvider,
      Provider<LoadInterceptor> loadInterceptorProvider,
      Provider<LibverifyInterceptor> libverifyInterceptorProvider,
      Provider<PushOverrideInteractorFactory> pushOverrideInteractorFactoryProvider,
      Provider<DisplayInterceptor> displayInterceptorProvider,
      Provider<Interceptor<PushHandleChain>> pushHandleChainInterceptorProvider,
      Provider<PerformanceParamsInterceptor> performanceParamsInterceptorProvider) {
    return new PushInterceptorFactory_Factory(validateInterceptorProvider, actionInterceptorProvider, loadInterceptorProvider, libverifyInterceptorProvider, pushOverrideInteractorFactoryProvider, displayInterceptorProvider, pushHandleChainInterceptorProvider, performanceParamsInterceptorProvider);
  }

  // newInstance takes javax.inject.Provider values, so a caller can pass its own lazily evaluated
  // sources in place of Dagger's.
  public static PushInterceptorFactory newInstance(
      javax.inject.Provider<ValidateInterceptor> validateInterceptorProvider,
      javax.inject.Provider<ActionInterceptor> actionInterceptorProvider,
      javax.inject.Provider<LoadInterceptor> loadInterceptorProvider,
      javax.inject.Provider<LibverifyInterceptor> libverifyInterceptorProvider,
      javax.inject.Provider<PushOverrideInteractorFactory> pushOverrideInteractorFactoryProvider,
      javax.inject.Provider<DisplayInterceptor> displayInterceptorProvider,
      javax.inject.Provider<Interceptor<PushHandleChain>> pushHandleChainInterceptorProvider,
      javax.inject.Provider<PerformanceParamsInterceptor> performanceParamsInterceptorProvider) {
    return new PushInterceptorFactory(validateInterceptorProvider, actionInterceptorProvider, loadInterceptorProvider, libverifyInterceptorProvider, pushOverrideInteractorFactoryProvider, displayInterceptorProvider, pushHandleChainInterceptorProvider, performanceParamsInterceptorProvider);
  }
}
