/*
 * Builds ValidateInterceptor objects for Dagger from a single PushValidateInteractorFactory held
 * behind a provider. create stores the provider. Each get resolves it and passes the result to
 * newInstance, which calls the constructor.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import com.selmetec.youla.base.push.domain.interactor.factory.PushValidateInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so every get yields a new interceptor.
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
public final class ValidateInterceptor_Factory implements Factory<ValidateInterceptor> {
  private final Provider<PushValidateInteractorFactory> pushValidateInteractorFactoryProvider;

  private ValidateInterceptor_Factory(
      Provider<PushValidateInteractorFactory> pushValidateInteractorFactoryProvider) {
    this.pushValidateInteractorFactoryProvider = pushValidateInteractorFactoryProvider;
  }

  @Override
  public ValidateInterceptor get() {
    // The validate interactor factory is resolved on each get, so it is built before the
    // interceptor exists rather than later on demand.
    return newInstance(pushValidateInteractorFactoryProvider.get());
  }

  public static ValidateInterceptor_Factory create(
      Provider<PushValidateInteractorFactory> pushValidateInteractorFactoryProvider) {
    return new ValidateInterceptor_Factory(pushValidateInteractorFactoryProvider);
  }

  public static ValidateInterceptor newInstance(
      PushValidateInteractorFactory pushValidateInteractorFactory) {
    return new ValidateInterceptor(pushValidateInteractorFactory);
  }
}
