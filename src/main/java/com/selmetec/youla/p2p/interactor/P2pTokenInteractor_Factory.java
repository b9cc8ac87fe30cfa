/*
 * Produces P2pTokenInteractor instances wired to an auth status source, the P2pApi and a
 * schedulers factory. create captures the three providers, and each get call resolves them in that
 * order. newInstance then passes them into the constructor, so every call produces a new
 * interactor.
 */
package com.selmetec.youla.p2p.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.p2p.api.P2pApi;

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
public final class P2pTokenInteractor_Factory implements Factory<P2pTokenInteractor> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  // The API also comes through a provider. If the P2pApi binding is unscoped, each get call here
  // also triggers construction of a fresh P2pApi.
  private final Provider<P2pApi> apiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private P2pTokenInteractor_Factory(Provider<AuthStatusProvider> authStatusProvider,
      Provider<P2pApi> apiProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.authStatusProvider = authStatusProvider;
    this.apiProvider = apiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public P2pTokenInteractor get() {
    return newInstance(authStatusProvider.get(), apiProvider.get(), schedulersFactoryProvider.get());
  }

  public static P2pTokenInteractor_Factory create(
      Provider<AuthStatusProvider> authStatusProvider, Provider<P2pApi> apiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new P2pTokenInteractor_Factory(authStatusProvider, apiProvider, schedulersFactoryProvider);
  }

  public static P2pTokenInteractor newInstance(AuthStatusProvider authStatusProvider,
      P2pApi api, SchedulersFactory schedulersFactory) {
    return new P2pTokenInteractor(authStatusProvider, api, schedulersFactory);
  }
}
