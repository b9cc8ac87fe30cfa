/*
 * Produces P2pPushOverrideInteractor objects for Dagger, resolving the P2pConsumer from its stored
 * Provider on each get and passing it to the constructor through newInstance.
 */
package com.selmetec.youla.p2p.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2pPushOverrideInteractor_Factory implements Factory<P2pPushOverrideInteractor> {
  private final Provider<P2pConsumer> consumerProvider;

  public P2pPushOverrideInteractor_Factory(Provider<P2pConsumer> consumerProvider) {
    this.consumerProvider = consumerProvider;
  }

  @Override
  public P2pPushOverrideInteractor get() {
    // Each call constructs a new interactor; it shares a consumer with earlier ones only if the
    // provider returns the same object.
    return newInstance(consumerProvider.get());
  }

  public static P2pPushOverrideInteractor_Factory create(Provider<P2pConsumer> consumerProvider) {
    return new P2pPushOverrideInteractor_Factory(consumerProvider);
  }

  public static P2pPushOverrideInteractor newInstance(P2pConsumer consumer) {
    return new P2pPushOverrideInteractor(consumer);
  }
}
