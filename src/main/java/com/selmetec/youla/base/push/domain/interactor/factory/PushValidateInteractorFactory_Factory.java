/*
 * Provides PushValidateInteractorFactory objects built from an ActionParamsFactory and an
 * ActionParamsValidateFactory. create() captures the two providers, and get() resolves both and
 * passes them to newInstance, which calls the constructor directly. No scope is recorded, so each
 * get() yields a new object.
 */
package com.selmetec.youla.base.push.domain.interactor.factory;

import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;
import com.selmetec.youla.base.action.api.factory.ActionParamsValidateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushValidateInteractorFactory_Factory implements Factory<PushValidateInteractorFactory> {
  private final Provider<ActionParamsFactory> paramsFactoryProvider;

  private final Provider<ActionParamsValidateFactory> paramsValidateFactoryProvider;

  private PushValidateInteractorFactory_Factory(
      Provider<ActionParamsFactory> paramsFactoryProvider,
      Provider<ActionParamsValidateFactory> paramsValidateFactoryProvider) {
    this.paramsFactoryProvider = paramsFactoryProvider;
    this.paramsValidateFactoryProvider = paramsValidateFactoryProvider;
  }

  @Override
  public PushValidateInteractorFactory get() {
    // The params factory is resolved before the validate factory, matching the constructor's
    // parameter order; both are fetched again on every call.
    return newInstance(paramsFactoryProvider.get(), paramsValidateFactoryProvider.get());
  }

  public static PushValidateInteractorFactory_Factory create(
      Provider<ActionParamsFactory> paramsFactoryProvider,
      Provider<ActionParamsValidateFactory> paramsValidateFactoryProvider) {
    return new PushValidateInteractorFactory_Factory(paramsFactoryProvider, paramsValidateFactoryProvider);
  }

  // Takes ready instances, so it can be called without any providers when the object is built by
  // hand.
  public static PushValidateInteractorFactory newInstance(ActionParamsFactory paramsFactory,
      ActionParamsValidateFactory paramsValidateFactory) {
    return new PushValidateInteractorFactory(paramsFactory, paramsValidateFactory);
  }
}
