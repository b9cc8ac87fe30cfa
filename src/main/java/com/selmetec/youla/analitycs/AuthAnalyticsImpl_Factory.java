/*
 * Dagger factory for AuthAnalyticsImpl that combines an AnalyticsHolder provider with an
 * AbConfigProvider provider. get() resolves both on every call, holder first, and passes them to
 * newInstance, which invokes the constructor; create() only wraps the two providers.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAnalyticsImpl_Factory implements Factory<AuthAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public AuthAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AuthAnalyticsImpl get() {
    // Nothing is cached here, so each call builds a separate AuthAnalyticsImpl.
    return newInstance(analyticsHolderProvider.get(), abConfigProvider.get());
  }

  public static AuthAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new AuthAnalyticsImpl_Factory(analyticsHolderProvider, abConfigProvider);
  }

  public static AuthAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder,
      AbConfigProvider abConfigProvider) {
    return new AuthAnalyticsImpl(analyticsHolder, abConfigProvider);
  }
}
