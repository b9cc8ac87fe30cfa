/*
 * Supplies a P2pDelegate by handing a ConfigDelegate and a DefaultDelegate, both taken from
 * providers on each get(), to P2pModule.provideP2pDelegate. The module decides how the two are
 * combined; this factory only resolves them, forwards them and null-checks the result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2p.delegate.ConfigDelegate;
import com.selmetec.youla.p2p.delegate.DefaultDelegate;
import com.selmetec.youla.p2p.delegate.P2pDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2pModule_ProvideP2pDelegateFactory implements Factory<P2pDelegate> {
  private final P2pModule module;

  private final Provider<ConfigDelegate> configDelegateProvider;

  private final Provider<DefaultDelegate> defaultDelegateProvider;

  public P2pModule_ProvideP2pDelegateFactory(P2pModule module,
      Provider<ConfigDelegate> configDelegateProvider,
      Provider<DefaultDelegate> defaultDelegateProvider) {
    this.module = module;
    this.configDelegateProvider = configDelegateProvider;
    this.defaultDelegateProvider = defaultDelegateProvider;
  }

  @Override
  public P2pDelegate get() {
    // Both dependencies are resolved on every call, configDelegate first, so this class reuses
    // nothing across calls.
    return provideP2pDelegate(module, configDelegateProvider.get(), defaultDelegateProvider.get());
  }

  public static P2pModule_ProvideP2pDelegateFactory create(P2pModule module,
      Provider<ConfigDelegate> configDelegateProvider,
      Provider<DefaultDelegate> defaultDelegateProvider) {
    return new P2pModule_ProvideP2pDelegateFactory(module, configDelegateProvider, defaultDelegateProvider);
  }

  public static P2pDelegate provideP2pDelegate(P2pModule module, ConfigDelegate configDelegate,
      DefaultDelegate defaultDelegate) {
    P2pDelegate p2pDelegate = module.provideP2pDelegate(configDelegate, defaultDelegate);
    // A null from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(p2pDelegate, "Cannot return null from a non-@Nullable @Provides method");
  }
}
