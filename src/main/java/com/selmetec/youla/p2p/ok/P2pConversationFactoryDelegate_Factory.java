/*
 * Creates P2pConversationFactoryDelegate objects for Dagger from an Application and a P2pApi, each
 * fetched from its own provider when get() runs and forwarded to the constructor by newInstance.
 */
package com.selmetec.youla.p2p.ok;

import android.app.Application;

import com.selmetec.youla.p2p.api.P2pApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2pConversationFactoryDelegate_Factory implements Factory<P2pConversationFactoryDelegate> {
  private final Provider<Application> applicationProvider;
  private final Provider<P2pApi> p2pApiProvider;

  public P2pConversationFactoryDelegate_Factory(
      Provider<Application> applicationProvider,
      Provider<P2pApi> p2pApiProvider) {
    this.applicationProvider = applicationProvider;
    this.p2pApiProvider = p2pApiProvider;
  }

  @Override
  public P2pConversationFactoryDelegate get() {
    // The Application provider is read before the P2pApi provider, and every call builds a new
    // delegate rather than reusing one.
    return newInstance(applicationProvider.get(), p2pApiProvider.get());
  }

  public static P2pConversationFactoryDelegate_Factory create(
      Provider<Application> applicationProvider,
      Provider<P2pApi> p2pApiProvider) {
    return new P2pConversationFactoryDelegate_Factory(applicationProvider, p2pApiProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static P2pConversationFactoryDelegate newInstance(Application application,
      P2pApi p2pApi) {
    return new P2pConversationFactoryDelegate(application, p2pApi);
  }
}
