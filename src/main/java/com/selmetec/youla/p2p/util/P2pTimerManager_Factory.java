/*
 * Supplies P2pTimerManager objects that depend only on a SchedulersFactory: create stores its
 * Provider, and each get() resolves it and passes the result through newInstance to the
 * constructor, so every call builds a new timer manager.
 */
package com.selmetec.youla.p2p.util;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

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
public final class P2pTimerManager_Factory implements Factory<P2pTimerManager> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private P2pTimerManager_Factory(Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public P2pTimerManager get() {
    return newInstance(schedulersFactoryProvider.get());
  }

  public static P2pTimerManager_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new P2pTimerManager_Factory(schedulersFactoryProvider);
  }

  // Static path for callers that already hold a SchedulersFactory and need no Provider.
  public static P2pTimerManager newInstance(SchedulersFactory schedulersFactory) {
    return new P2pTimerManager(schedulersFactory);
  }
}
