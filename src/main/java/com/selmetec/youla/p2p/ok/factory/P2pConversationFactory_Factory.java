/*
 * Creates P2pConversationFactory from the Application and an OkApiFactory. On each get call it
 * resolves both providers and passes them to newInstance.
 */
package com.selmetec.youla.p2p.ok.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Singleton scope is recorded, but get does no memoization of its own. If the component applies
 * the scope, get runs once and the OkApiFactory provider is queried only that once. Otherwise each
 * call queries it again and builds another conversation factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class P2pConversationFactory_Factory implements Factory<P2pConversationFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkApiFactory> okApiFactoryProvider;

  private P2pConversationFactory_Factory(Provider<Application> applicationProvider,
      Provider<OkApiFactory> okApiFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.okApiFactoryProvider = okApiFactoryProvider;
  }

  @Override
  public P2pConversationFactory get() {
    return newInstance(applicationProvider.get(), okApiFactoryProvider.get());
  }

  public static P2pConversationFactory_Factory create(Provider<Application> applicationProvider,
      Provider<OkApiFactory> okApiFactoryProvider) {
    return new P2pConversationFactory_Factory(applicationProvider, okApiFactoryProvider);
  }

  public static P2pConversationFactory newInstance(Application application,
      OkApiFactory okApiFactory) {
    return new P2pConversationFactory(application, okApiFactory);
  }
}
