/*
 * Adapts P2pModule's provideA method into a Dagger factory for A. create stores the module and
 * providers for C and D, and each get resolves those two and hands them to the static provideA,
 * which calls the module.
 */
package com.selmetec.youla.features.p2p.di;

import com.selmetec.youla.features.p2p.delegate.C;
import com.selmetec.youla.features.p2p.delegate.D;
import com.selmetec.youla.p2p.delegate.A;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class P2pModule_ProvideAFactory implements Factory<A> {
  private final P2pModule module;

  private final Provider<C> cProvider;

  private final Provider<D> dProvider;

  private P2pModule_ProvideAFactory(P2pModule module, Provider<C> cProvider,
      Provider<D> dProvider) {
    this.module = module;
    this.cProvider = cProvider;
    this.dProvider = dProvider;
  }

  @Override
  public A get() {
    return provideA(module, cProvider.get(), dProvider.get());
  }

  public static P2pModule_ProvideAFactory create(P2pModule module,
      Provider<C> cProvider, Provider<D> dProvider) {
    return new P2pModule_ProvideAFactory(module, cProvider, dProvider);
  }

  public static A provideA(P2pModule instance, C c,
      D d) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null result fails here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideA(c, d));
  }
}
