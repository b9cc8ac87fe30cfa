/*
 * Produces RecommendationTechStore instances, each built from the Application supplied by a
 * provider.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded singleton scope does not change get, which builds a new store on every call; a
 * single shared store relies on whatever holds this factory caching its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendationTechStore_Factory implements Factory<RecommendationTechStore> {
  private final Provider<Application> applicationProvider;

  private RecommendationTechStore_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecommendationTechStore get() {
    return newInstance(applicationProvider.get());
  }

  public static RecommendationTechStore_Factory create(Provider<Application> applicationProvider) {
    return new RecommendationTechStore_Factory(applicationProvider);
  }

  public static RecommendationTechStore newInstance(Application application) {
    return new RecommendationTechStore(application);
  }
}
