/*
 * Dagger factory that makes a GQResponseHandlerFactory from a single GQExceptionHandler provider.
 * get() reads that provider and passes the value to newInstance. The Singleton scope is only
 * recorded as metadata, because this class builds a new object on each call.
 */
package com.selmetec.youla.features.network.gq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GQResponseHandlerFactory_Factory implements Factory<GQResponseHandlerFactory> {
  private final Provider<GQExceptionHandler> exceptionHandlerProvider;

  private GQResponseHandlerFactory_Factory(Provider<GQExceptionHandler> exceptionHandlerProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public GQResponseHandlerFactory get() {
    // A fresh exception handler is requested from the provider on every call.
    return newInstance(exceptionHandlerProvider.get());
  }

  public static GQResponseHandlerFactory_Factory create(
      Provider<GQExceptionHandler> exceptionHandlerProvider) {
    return new GQResponseHandlerFactory_Factory(exceptionHandlerProvider);
  }

  public static GQResponseHandlerFactory newInstance(GQExceptionHandler exceptionHandler) {
    return new GQResponseHandlerFactory(exceptionHandler);
  }
}
