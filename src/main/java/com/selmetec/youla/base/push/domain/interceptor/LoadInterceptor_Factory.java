/*
 * Builds LoadInterceptor objects for Dagger from a PushLoadInteractorFactory and an
 * ActionParamsFactory. create stores both providers, and get resolves them on every call in that
 * order. newInstance forwards the resolved values to the constructor.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get returns a separate interceptor.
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
public final class LoadInterceptor_Factory implements Factory<LoadInterceptor> {
  private final Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private LoadInterceptor_Factory(Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.pushLoadInteractorFactoryProvider = pushLoadInteractorFactoryProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public LoadInterceptor get() {
    // The providers are resolved before construction, so the interceptor receives concrete objects
    // rather than providers.
    return newInstance(pushLoadInteractorFactoryProvider.get(), actionParamsFactoryProvider.get());
  }

  public static LoadInterceptor_Factory create(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new LoadInterceptor_Factory(pushLoadInteractorFactoryProvider, actionParamsFactoryProvider);
  }

  // newInstance expects values that are already built and adds no checks of its own.
  public static LoadInterceptor newInstance(PushLoadInteractorFactory pushLoadInteractorFactory,
      ActionParamsFactory actionParamsFactory) {
    return new LoadInterceptor(pushLoadInteractorFactory, actionParamsFactory);
  }
}
