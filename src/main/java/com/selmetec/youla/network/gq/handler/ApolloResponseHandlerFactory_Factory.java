/*
 * Produces ApolloResponseHandlerFactory around a single ApolloCommonExceptionHandler. The response
 * handler factory is recorded as singleton-scoped, while the handler's own factory records no
 * scope.
 */
package com.selmetec.youla.network.gq.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloResponseHandlerFactory_Factory implements Factory<ApolloResponseHandlerFactory> {
  // If the component caches this binding as the scope says, the handler resolved at its first
  // construction stays with it for good.
  private final Provider<ApolloCommonExceptionHandler> handlerProvider;

  public ApolloResponseHandlerFactory_Factory(
      Provider<ApolloCommonExceptionHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ApolloResponseHandlerFactory get() {
    return newInstance(handlerProvider.get());
  }

  public static ApolloResponseHandlerFactory_Factory create(
      Provider<ApolloCommonExceptionHandler> handlerProvider) {
    return new ApolloResponseHandlerFactory_Factory(handlerProvider);
  }

  // Despite its name, the parameter here is an already resolved handler, not a provider.
  public static ApolloResponseHandlerFactory newInstance(
      ApolloCommonExceptionHandler handlerProvider) {
    return new ApolloResponseHandlerFactory(handlerProvider);
  }
}
