/*
 * Builds P2pConsumer objects for Dagger from five dependencies: the Application, an
 * AuthStatusProvider, a Gson instance, a P2pAnalyticsDelegate and a P2pChecksProvider. create only
 * stores the providers, and nothing is resolved until get runs. get takes one value from each
 * provider and forwards them to newInstance in constructor order. Each get returns a new consumer,
 * since no instance is cached here.
 */
package com.selmetec.youla.features.p2p.domain;

import android.app.Application;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.provider.P2pChecksProvider;
import com.google.gson.Gson;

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
public final class P2pConsumer_Factory implements Factory<P2pConsumer> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<P2pAnalyticsDelegate> delegateProvider;

  private final Provider<P2pChecksProvider> checksProvider;

  private P2pConsumer_Factory(Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<Gson> gsonProvider,
      Provider<P2pAnalyticsDelegate> delegateProvider,
      Provider<P2pChecksProvider> checksProvider) {
    this.applicationProvider = applicationProvider;
    this.authStatusProvider = authStatusProvider;
    this.gsonProvider = gsonProvider;
    this.delegateProvider = delegateProvider;
    this.checksProvider = checksProvider;
  }

  @Override
  public P2pConsumer get() {
    // Each of the five providers is queried once per call, left to right. If any of them throws,
    // the later ones are not asked and no consumer is built.
    return newInstance(applicationProvider.get(), authStatusProvider.get(), gsonProvider.get(), delegateProvider.get(), checksProvider.get());
  }

  public static P2pConsumer_Factory create(Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<Gson> gsonProvider,
      Provider<P2pAnalyticsDelegate> delegateProvider,
      Provider<P2pChecksProvider> checksProvider) {
    return new P2pConsumer_Factory(applicationProvider, authStatusProvider, gsonProvider, delegateProvider, checksProvider);
  }

  public static P2pConsumer newInstance(Application application,
      AuthStatusProvider authStatusProvider, Gson gson,
      P2pAnalyticsDelegate delegate, P2pChecksProvider checksProvider) {
    // newInstance skips the providers, so callers that already hold the five values can build a
    // consumer directly.
    return new P2pConsumer(application, authStatusProvider, gson, delegate, checksProvider);
  }
}
