/*
 * Builds P2pConsumer instances for Dagger from five providers: the application, auth status, Gson,
 * the P2P analytics delegate and P2P checks. The constructor and create only store the providers,
 * and nothing is resolved until get() runs. get() pulls one value from each provider and hands
 * them to newInstance, so every get() call constructs a new P2pConsumer. newInstance can also be
 * called directly with ready-made dependencies.
 */
package com.selmetec.youla.channels;

import android.app.Application;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.provider.P2pChecksProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2pConsumer_Factory implements Factory<P2pConsumer> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<P2pChecksProvider> p2pChecksProvider;

  public P2pConsumer_Factory(
      Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<Gson> gsonProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<P2pChecksProvider> p2pChecksProvider) {
    this.applicationProvider = applicationProvider;
    this.authStatusProvider = authStatusProvider;
    this.gsonProvider = gsonProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.p2pChecksProvider = p2pChecksProvider;
  }

  @Override
  public P2pConsumer get() {
    // Providers are read in constructor-parameter order on every call, so whether consumers share
    // the same Gson or delegate depends only on how each provider is bound.
    return newInstance(applicationProvider.get(), authStatusProvider.get(), gsonProvider.get(), p2pAnalyticsDelegateProvider.get(), p2pChecksProvider.get());
  }

  public static P2pConsumer_Factory create(
      Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<Gson> gsonProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<P2pChecksProvider> p2pChecksProvider) {
    return new P2pConsumer_Factory(applicationProvider, authStatusProvider, gsonProvider, p2pAnalyticsDelegateProvider, p2pChecksProvider);
  }

  /**
   * No null checks are made; the arguments go straight to the P2pConsumer constructor in this
   * order.
   */
  public static P2pConsumer newInstance(Application application,
      AuthStatusProvider authStatusProvider, Gson gson,
      P2pAnalyticsDelegate p2pAnalyticsDelegate, P2pChecksProvider p2pChecksProvider) {
    return new P2pConsumer(application, authStatusProvider, gson, p2pAnalyticsDelegate, p2pChecksProvider);
  }
}
