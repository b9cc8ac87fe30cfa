/*
 * Builds RxLocationManagerProvider instances for Dagger from eight providers captured once in
 * create. On each get, five dependencies are resolved on the spot. The auth status, user location
 * and location cache providers are passed through unresolved, so the built object obtains those
 * values whenever it asks for them. newInstance does the actual construction and can also be
 * called directly with values already in hand.
 */
package com.selmetec.youla.location;

import android.app.Application;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxLocationManagerProvider_Factory implements Factory<RxLocationManagerProvider> {
  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<UserLocationProvider> userLocationProvider;

  private final Provider<LocationCache> locationCacheProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<AppLifecycleDispatcher> appLifecycleDispatcherProvider;

  /**
   * Private so instances come from create; the constructor only stores the providers and calls
   * none of them.
   */
  private RxLocationManagerProvider_Factory(
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<UserLocationProvider> userLocationProvider,
      Provider<LocationCache> locationCacheProvider,
      Provider<YExecutors> executorsProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AppLifecycleDispatcher> appLifecycleDispatcherProvider) {
    this.flavorBranchProvider = flavorBranchProvider;
    this.applicationProvider = applicationProvider;
    this.authStatusProvider = authStatusProvider;
    this.userLocationProvider = userLocationProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.executorsProvider = executorsProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.appLifecycleDispatcherProvider = appLifecycleDispatcherProvider;
  }

  @Override
  public RxLocationManagerProvider get() {
    // Each call yields a new RxLocationManagerProvider and calls get on five providers, so any
    // unscoped one hands over a fresh object each time; the three Provider arguments are not
    // called here, so errors in building those values surface only when the built object first
    // asks for them.
    return newInstance(
        flavorBranchProvider.get(),
        applicationProvider.get(),
        authStatusProvider,
        userLocationProvider,
        locationCacheProvider,
        executorsProvider.get(),
        performanceManagerProvider.get(),
        appLifecycleDispatcherProvider.get());
  }

  /**
   * Captures the providers as given, in the order the constructor expects; nothing is checked or
   * resolved at this point.
   */
  public static RxLocationManagerProvider_Factory create(
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<Application> applicationProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<UserLocationProvider> userLocationProvider,
      Provider<LocationCache> locationCacheProvider,
      Provider<YExecutors> executorsProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AppLifecycleDispatcher> appLifecycleDispatcherProvider) {
    return new RxLocationManagerProvider_Factory(
        flavorBranchProvider,
        applicationProvider,
        authStatusProvider,
        userLocationProvider,
        locationCacheProvider,
        executorsProvider,
        performanceManagerProvider,
        appLifecycleDispatcherProvider);
  }

  /**
   * Arguments reach the constructor in the same order they arrive; the three deferred dependencies
   * stay as javax.inject.Provider, so the constructed object decides when and how often to call
   * them.
   */
  public static RxLocationManagerProvider newInstance(
      FlavorBranch flavorBranch,
      Application application,
      javax.inject.Provider<AuthStatusProvider> authStatusProvider,
      javax.inject.Provider<UserLocationProvider> userLocationProvider,
      javax.inject.Provider<LocationCache> locationCacheProvider,
      YExecutors executors,
      PerformanceManager performanceManager,
      AppLifecycleDispatcher appLifecycleDispatcher) {
    return new RxLocationManagerProvider(
        flavorBranch,
        application,
        authStatusProvider,
        userLocationProvider,
        locationCacheProvider,
        executors,
        performanceManager,
        appLifecycleDispatcher);
  }
}
