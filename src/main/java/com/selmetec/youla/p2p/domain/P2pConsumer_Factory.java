/*
 * Assembles P2pConsumer objects for Dagger from five Providers: the Application, an
 * AuthStatusProvider, a Gson instance, a P2pAnalyticsDelegate and a P2pChecksProvider. The
 * constructor or create stores the providers as fields. get resolves all five and passes them to
 * newInstance, which calls the P2pConsumer constructor.
 */
package com.selmetec.youla.p2p.domain;

import android.app.Application;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.provider.P2pChecksProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2pConsumer_Factory implements Factory<P2pConsumer> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<P2pAnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<P2pChecksProvider> checksProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public P2pConsumer_Factory(Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<Gson> gsonProvider,
      Provider<P2pAnalyticsDelegate> analyticsDelegateProvider,
      Provider<P2pChecksProvider> checksProvider) {
    this.applicationProvider = applicationProvider;
    this.authStatusProvider = authStatusProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.checksProvider = checksProvider;
  }

  @Override
  public P2pConsumer get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor
    // argument order; a provider that throws stops the build before P2pConsumer is constructed.
    return newInstance(applicationProvider.get(), authStatusProvider.get(), gsonProvider.get(), analyticsDelegateProvider.get(), checksProvider.get());
  }

  public static P2pConsumer_Factory create(Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<Gson> gsonProvider,
      Provider<P2pAnalyticsDelegate> analyticsDelegateProvider,
      Provider<P2pChecksProvider> checksProvider) {
    return new P2pConsumer_Factory(applicationProvider, authStatusProvider, gsonProvider, analyticsDelegateProvider, checksProvider);
  }

  /**
   * Builds a P2pConsumer directly from already resolved dependencies, bypassing the providers; get
   * delegates here.
   */
  public static P2pConsumer newInstance(Application application, AuthStatusProvider authStatusProvider,
      Gson gson, P2pAnalyticsDelegate analyticsDelegate, P2pChecksProvider checksProvider) {
    return new P2pConsumer(application, authStatusProvider, gson, analyticsDelegate, checksProvider);
  }
}
