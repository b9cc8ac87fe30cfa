/*
 * Builds ActionInterceptor objects for Dagger from an ActionParamsFactory and an ActionFactory,
 * both held behind providers. create records the providers without calling them. Each get resolves
 * both and passes them to newInstance, which runs the constructor.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import com.selmetec.youla.base.action.api.ActionFactory;
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so every get returns a new interceptor.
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
public final class ActionInterceptor_Factory implements Factory<ActionInterceptor> {
  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private ActionInterceptor_Factory(Provider<ActionParamsFactory> actionParamsFactoryProvider,
      Provider<ActionFactory> actionFactoryProvider) {
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public ActionInterceptor get() {
    // The params factory is resolved before the action factory, matching the parameter order that
    // newInstance and the constructor expect.
    return newInstance(actionParamsFactoryProvider.get(), actionFactoryProvider.get());
  }

  public static ActionInterceptor_Factory create(
      Provider<ActionParamsFactory> actionParamsFactoryProvider,
      Provider<ActionFactory> actionFactoryProvider) {
    return new ActionInterceptor_Factory(actionParamsFactoryProvider, actionFactoryProvider);
  }

  // newInstance needs both values already built and adds no checks of its own.
  public static ActionInterceptor newInstance(ActionParamsFactory actionParamsFactory,
      ActionFactory actionFactory) {
    return new ActionInterceptor(actionParamsFactory, actionFactory);
  }
}
