/*
 * Creates FastFilterExternalRouterImpl for Dagger and gives each new instance the
 * ChooseLocationDelegate resolved from the held provider when get is called.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFilterExternalRouterImpl_Factory implements Factory<FastFilterExternalRouterImpl> {
  private final Provider<ChooseLocationDelegate> delegateProvider;

  public FastFilterExternalRouterImpl_Factory(Provider<ChooseLocationDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public FastFilterExternalRouterImpl get() {
    // A new router is built on every get, and only the delegate's own binding decides whether
    // those routers share one delegate.
    return newInstance(delegateProvider.get());
  }

  public static FastFilterExternalRouterImpl_Factory create(
      Provider<ChooseLocationDelegate> delegateProvider) {
    return new FastFilterExternalRouterImpl_Factory(delegateProvider);
  }

  public static FastFilterExternalRouterImpl newInstance(ChooseLocationDelegate delegate) {
    // The delegate is the router's only constructor argument.
    return new FastFilterExternalRouterImpl(delegate);
  }
}
