/*
 * Supplies P2pIntentProvider objects, which need no dependencies. create always returns the same
 * stateless factory from a lazily initialized nested holder class, while get and newInstance build
 * a new P2pIntentProvider on every call.
 */
package com.selmetec.youla.p2p.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class P2pIntentProvider_Factory implements Factory<P2pIntentProvider> {
  @Override
  public P2pIntentProvider get() {
    return newInstance();
  }

  public static P2pIntentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static P2pIntentProvider newInstance() {
    return new P2pIntentProvider();
  }

  private static final class InstanceHolder {
    static final P2pIntentProvider_Factory INSTANCE = new P2pIntentProvider_Factory();
  }
}
