/*
 * Builds P2pPushOverrideInteractor objects for Dagger, each wrapping a P2pConsumer taken from the
 * stored provider.
 */
package com.selmetec.youla.features.p2p.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pPushOverrideInteractor_Factory implements Factory<P2pPushOverrideInteractor> {
  private final Provider<P2pConsumer> consumerProvider;

  private P2pPushOverrideInteractor_Factory(Provider<P2pConsumer> consumerProvider) {
    this.consumerProvider = consumerProvider;
  }

  @Override
  public P2pPushOverrideInteractor get() {
    // A consumer is requested on each call. Because P2pConsumer_Factory caches nothing, wiring
    // that factory in here gives every interactor its own new consumer unless the component scopes
    // the binding.
    return newInstance(consumerProvider.get());
  }

  public static P2pPushOverrideInteractor_Factory create(
      Provider<P2pConsumer> consumerProvider) {
    return new P2pPushOverrideInteractor_Factory(consumerProvider);
  }

  public static P2pPushOverrideInteractor newInstance(P2pConsumer consumer) {
    return new P2pPushOverrideInteractor(consumer);
  }
}
