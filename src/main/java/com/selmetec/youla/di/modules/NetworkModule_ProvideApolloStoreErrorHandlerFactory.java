/*
 * Obtains an ApolloErrorHandler by resolving an ApolloErrorHandlerFactory from its provider and
 * passing it to NetworkModule.provideApolloStoreErrorHandler, which does the actual creation.
 * get() resolves the provider and calls the module anew each time. The static method applies the
 * same non-null check for callers that already hold a handler factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.gq.handler.ApolloErrorHandler;
import com.selmetec.youla.network.gq.handler.ApolloErrorHandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApolloStoreErrorHandlerFactory implements Factory<ApolloErrorHandler> {
  private final NetworkModule module;

  private final Provider<ApolloErrorHandlerFactory> apolloErrorHandlerFactoryProvider;

  public NetworkModule_ProvideApolloStoreErrorHandlerFactory(
      NetworkModule module,
      Provider<ApolloErrorHandlerFactory> apolloErrorHandlerFactoryProvider) {
    this.module = module;
    this.apolloErrorHandlerFactoryProvider = apolloErrorHandlerFactoryProvider;
  }

  @Override
  public ApolloErrorHandler get() {
    // The handler factory is looked up at call time, not at construction, so its provider is first
    // touched on the first get().
    return provideApolloStoreErrorHandler(module, apolloErrorHandlerFactoryProvider.get());
  }

  public static NetworkModule_ProvideApolloStoreErrorHandlerFactory create(NetworkModule module,
      Provider<ApolloErrorHandlerFactory> apolloErrorHandlerFactoryProvider) {
    return new NetworkModule_ProvideApolloStoreErrorHandlerFactory(module, apolloErrorHandlerFactoryProvider);
  }

  public static ApolloErrorHandler provideApolloStoreErrorHandler(NetworkModule instance,
      ApolloErrorHandlerFactory apolloErrorHandlerFactory) {
    return Preconditions.checkNotNull(instance.provideApolloStoreErrorHandler(apolloErrorHandlerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
