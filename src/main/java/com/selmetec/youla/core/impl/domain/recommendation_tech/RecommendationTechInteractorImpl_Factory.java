/*
 * Assembles RecommendationTechInteractorImpl for a Dagger component from six dependency providers:
 * current user info, the interactor's external dependency, A/B config, the recommendation
 * analytics, the store and a time source. create keeps the providers, get resolves each one, and
 * newInstance calls the constructor directly. No scope is recorded, so each get yields a new
 * interactor.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationTechInteractorImpl_Factory implements Factory<RecommendationTechInteractorImpl> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<RecommendationTechInteractor.ExternalDependency> externalDependencyProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RecommendationTechAnalytics> analyticsProvider;

  private final Provider<RecommendationTechStore> storeProvider;

  private final Provider<TimeProvider> timeProvider;

  private RecommendationTechInteractorImpl_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RecommendationTechInteractor.ExternalDependency> externalDependencyProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RecommendationTechAnalytics> analyticsProvider,
      Provider<RecommendationTechStore> storeProvider, Provider<TimeProvider> timeProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.externalDependencyProvider = externalDependencyProvider;
    this.abConfigProvider = abConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public RecommendationTechInteractorImpl get() {
    // Calls every provider on each invocation and passes the results in the constructor's
    // parameter order; nothing is cached here, so any sharing of the store or analytics object
    // comes from how those providers are bound, not from this factory.
    return newInstance(currentUserInfoProvider.get(), externalDependencyProvider.get(), abConfigProvider.get(), analyticsProvider.get(), storeProvider.get(), timeProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private; it stores the
   * providers without calling them, so no dependency is built until get runs.
   */
  public static RecommendationTechInteractorImpl_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RecommendationTechInteractor.ExternalDependency> externalDependencyProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RecommendationTechAnalytics> analyticsProvider,
      Provider<RecommendationTechStore> storeProvider, Provider<TimeProvider> timeProvider) {
    return new RecommendationTechInteractorImpl_Factory(currentUserInfoProvider, externalDependencyProvider, abConfigProvider, analyticsProvider, storeProvider, timeProvider);
  }

  /**
   * Builds the interactor from dependencies that are already resolved, passing each argument
   * straight to the constructor in the same order; get is a wrapper that resolves the providers
   * and then calls this.
   */
  public static RecommendationTechInteractorImpl newInstance(
      CurrentUserInfoProvider currentUserInfoProvider,
      RecommendationTechInteractor.ExternalDependency externalDependency,
      AbConfigProvider abConfigProvider, RecommendationTechAnalytics analytics,
      RecommendationTechStore store, TimeProvider timeProvider) {
    return new RecommendationTechInteractorImpl(currentUserInfoProvider, externalDependency, abConfigProvider, analytics, store, timeProvider);
  }
}
