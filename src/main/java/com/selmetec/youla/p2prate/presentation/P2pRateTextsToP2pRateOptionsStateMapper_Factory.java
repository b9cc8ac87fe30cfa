/*
 * Builds P2pRateTextsToP2pRateOptionsStateMapper objects for Dagger, holding a Provider of
 * ResourceProvider and resolving it only when a mapper is actually requested.
 */
package com.selmetec.youla.p2prate.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2pRateTextsToP2pRateOptionsStateMapper_Factory implements Factory<P2pRateTextsToP2pRateOptionsStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private P2pRateTextsToP2pRateOptionsStateMapper_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public P2pRateTextsToP2pRateOptionsStateMapper get() {
    // The provider is queried on every call, so each new mapper gets whatever ResourceProvider the
    // provider returns at that moment, and no mapper is cached here.
    return newInstance(resourceProvider.get());
  }

  public static P2pRateTextsToP2pRateOptionsStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    // Unlike the router factory's shared instance, each call here makes a new factory bound to the
    // given provider.
    return new P2pRateTextsToP2pRateOptionsStateMapper_Factory(resourceProvider);
  }

  public static P2pRateTextsToP2pRateOptionsStateMapper newInstance(
      ResourceProvider resourceProvider) {
    return new P2pRateTextsToP2pRateOptionsStateMapper(resourceProvider);
  }
}
