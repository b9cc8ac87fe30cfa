/*
 * Provides the ApolloResponseHandler qualified with StoreQualifier. It passes a
 * GQResponseHandlerFactory to NetworkModule.provideApolloStoreErrorHandler. The binding is
 * unscoped: every get() resolves the handler factory and calls the module again, and a null result
 * is turned into a NullPointerException.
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
 * StoreQualifier keeps this handler apart from the Feed-qualified one, because both are
 * ApolloResponseHandler instances from the same module.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@ScopeMetadata
public final class NetworkModule_ProvideApolloStoreErrorHandlerFactory implements Factory<ApolloResponseHandler> {
  private final NetworkModule module;

  private final Provider<GQResponseHandlerFactory> gqResponseHandlerFactoryProvider;

  private NetworkModule_ProvideApolloStoreErrorHandlerFactory(NetworkModule module,
      Provider<GQResponseHandlerFactory> gqResponseHandlerFactoryProvider) {
    this.module = module;
    this.gqResponseHandlerFactoryProvider = gqResponseHandlerFactoryProvider;
  }

  @Override
  public ApolloResponseHandler get() {
    return provideApolloStoreErrorHandler(module, gqResponseHandlerFactoryProvider.get());
  }

  public static NetworkModule_ProvideApolloStoreErrorHandlerFactory create(NetworkModule module,
      Provider<GQResponseHandlerFactory> gqResponseHandlerFactoryProvider) {
    return new NetworkModule_ProvideApolloStoreErrorHandlerFactory(module, gqResponseHandlerFactoryProvider);
  }

  public static ApolloResponseHandler provideApolloStoreErrorHandler(NetworkModule instance,
      GQResponseHandlerFactory gqResponseHandlerFactory) {
    // Injectors of the StoreQualifier handler therefore never see null; a null from the module
    // fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloStoreErrorHandler(gqResponseHandlerFactory));
  }
}
