/*
 * Provides an ApolloResponseHandler qualified as Feed. It passes a GQResponseHandlerFactory to
 * NetworkModule.provideApolloFeedErrorHandler. The binding is unscoped, so every get() resolves
 * the handler factory and asks the module for a new result. A null result is rejected with a
 * NullPointerException.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.selmetec.youla.features.network.gq.GQResponseHandlerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Feed qualifier separates this handler from the StoreQualifier-qualified one from the same
 * module. The two share the ApolloResponseHandler type, so without qualifiers an injection point
 * could not choose between them.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@ScopeMetadata
public final class NetworkModule_ProvideApolloFeedErrorHandlerFactory implements Factory<ApolloResponseHandler> {
  private final NetworkModule module;

  private final Provider<GQResponseHandlerFactory> gqResponseHandlerFactoryProvider;

  private NetworkModule_ProvideApolloFeedErrorHandlerFactory(NetworkModule module,
      Provider<GQResponseHandlerFactory> gqResponseHandlerFactoryProvider) {
    this.module = module;
    this.gqResponseHandlerFactoryProvider = gqResponseHandlerFactoryProvider;
  }

  @Override
  public ApolloResponseHandler get() {
    return provideApolloFeedErrorHandler(module, gqResponseHandlerFactoryProvider.get());
  }

  public static NetworkModule_ProvideApolloFeedErrorHandlerFactory create(NetworkModule module,
      Provider<GQResponseHandlerFactory> gqResponseHandlerFactoryProvider) {
    return new NetworkModule_ProvideApolloFeedErrorHandlerFactory(module, gqResponseHandlerFactoryProvider);
  }

  public static ApolloResponseHandler provideApolloFeedErrorHandler(NetworkModule instance,
      GQResponseHandlerFactory gqResponseHandlerFactory) {
    // checkNotNullFromProvides ensures that anyone injecting the Feed handler never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloFeedErrorHandler(gqResponseHandlerFactory));
  }
}
