/*
 * Supplies the feed's ApolloErrorHandler, which NetworkModule derives from an
 * ApolloErrorHandlerFactory. Build the factory with the constructor or create(). Each get()
 * resolves the ApolloErrorHandlerFactory and passes it to the static method. That method asks the
 * module for the handler and rejects null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.gq.handler.ApolloErrorHandler;
import com.selmetec.youla.network.gq.handler.ApolloErrorHandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApolloFeedErrorHandlerFactory implements Factory<ApolloErrorHandler> {
  private final NetworkModule module;

  /**
   * Resolved lazily in get(), so building this factory does not create the
   * ApolloErrorHandlerFactory.
   */
  private final Provider<ApolloErrorHandlerFactory> apolloErrorHandlerFactoryProvider;

  public NetworkModule_ProvideApolloFeedErrorHandlerFactory(NetworkModule module,
      Provider<ApolloErrorHandlerFactory> apolloErrorHandlerFactoryProvider) {
    this.module = module;
    this.apolloErrorHandlerFactoryProvider = apolloErrorHandlerFactoryProvider;
  }

  @Override
  public ApolloErrorHandler get() {
    // Nothing is cached, so each call asks the module for a handler again.
    return provideApolloFeedErrorHandler(module, apolloErrorHandlerFactoryProvider.get());
  }

  public static NetworkModule_ProvideApolloFeedErrorHandlerFactory create(NetworkModule module,
      Provider<ApolloErrorHandlerFactory> apolloErrorHandlerFactoryProvider) {
    return new NetworkModule_ProvideApolloFeedErrorHandlerFactory(module, apolloErrorHandlerFactoryProvider);
  }

  public static ApolloErrorHandler provideApolloFeedErrorHandler(NetworkModule instance,
      ApolloErrorHandlerFactory apolloErrorHandlerFactory) {
    // A null handler from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideApolloFeedErrorHandler(apolloErrorHandlerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
