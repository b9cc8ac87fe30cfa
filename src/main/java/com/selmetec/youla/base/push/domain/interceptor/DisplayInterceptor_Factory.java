/*
 * Produces DisplayInterceptor objects for Dagger, pairing an ActionDisplayHandler with an
 * ActionParamsFactory. create stores the two providers and get resolves them on every call.
 * newInstance passes the results to the constructor in handler-then-params order.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import com.selmetec.youla.base.action.api.ActionDisplayHandler;
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata leaves the binding unscoped, so nothing is cached between get calls.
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
public final class DisplayInterceptor_Factory implements Factory<DisplayInterceptor> {
  // Both provider fields are final and set only in the private constructor, so create is the only
  // way to obtain a factory.
  private final Provider<ActionDisplayHandler> actionDisplayHandlerProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private DisplayInterceptor_Factory(Provider<ActionDisplayHandler> actionDisplayHandlerProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.actionDisplayHandlerProvider = actionDisplayHandlerProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public DisplayInterceptor get() {
    // Both dependencies are fetched each time an interceptor is requested, so if either binding is
    // unscoped a new copy of it is built too.
    return newInstance(actionDisplayHandlerProvider.get(), actionParamsFactoryProvider.get());
  }

  public static DisplayInterceptor_Factory create(
      Provider<ActionDisplayHandler> actionDisplayHandlerProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new DisplayInterceptor_Factory(actionDisplayHandlerProvider, actionParamsFactoryProvider);
  }

  public static DisplayInterceptor newInstance(ActionDisplayHandler actionDisplayHandler,
      ActionParamsFactory actionParamsFactory) {
    return new DisplayInterceptor(actionDisplayHandler, actionParamsFactory);
  }
}
