/*
 * Builds RecommendationTechExternalDependency objects for Dagger from an Application and a
 * SupportLinkProvider. create wraps the two providers in a factory, and each get call pulls a
 * value from both and hands them to newInstance, which calls the constructor directly. newInstance
 * can also be called on its own when both values are already at hand.
 */
package com.selmetec.youla.features.recommendation_tech;

import android.app.Application;

import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationTechExternalDependency_Factory implements Factory<RecommendationTechExternalDependency> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  private RecommendationTechExternalDependency_Factory(Provider<Application> applicationProvider,
      Provider<SupportLinkProvider> supportLinkProvider) {
    this.applicationProvider = applicationProvider;
    this.supportLinkProvider = supportLinkProvider;
  }

  @Override
  public RecommendationTechExternalDependency get() {
    // Providers are read in constructor order, application first and support link provider second,
    // so newInstance and the constructor must keep that parameter order.
    return newInstance(applicationProvider.get(), supportLinkProvider.get());
  }

  public static RecommendationTechExternalDependency_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportLinkProvider> supportLinkProvider) {
    return new RecommendationTechExternalDependency_Factory(applicationProvider, supportLinkProvider);
  }

  public static RecommendationTechExternalDependency newInstance(Application application,
      SupportLinkProvider supportLinkProvider) {
    return new RecommendationTechExternalDependency(application, supportLinkProvider);
  }
}
