/*
 * Builds RecommendedGroupsRepository objects around a RecommendedGroupsApi, the type that
 * RecommendedGroupsApi_Factory in this package can build. get resolves the stored provider and
 * passes the result to newInstance, which calls the constructor directly, so every get returns a
 * new object.
 */
package com.selmetec.youla.recommendedgroup.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedGroupsRepository_Factory implements Factory<RecommendedGroupsRepository> {
  private final Provider<RecommendedGroupsApi> recommendedGroupsApiProvider;

  private RecommendedGroupsRepository_Factory(
      Provider<RecommendedGroupsApi> recommendedGroupsApiProvider) {
    this.recommendedGroupsApiProvider = recommendedGroupsApiProvider;
  }

  @Override
  public RecommendedGroupsRepository get() {
    // The API object is requested at call time, not when the factory is created.
    return newInstance(recommendedGroupsApiProvider.get());
  }

  public static RecommendedGroupsRepository_Factory create(
      Provider<RecommendedGroupsApi> recommendedGroupsApiProvider) {
    return new RecommendedGroupsRepository_Factory(recommendedGroupsApiProvider);
  }

  public static RecommendedGroupsRepository newInstance(
      RecommendedGroupsApi recommendedGroupsApi) {
    return new RecommendedGroupsRepository(recommendedGroupsApi);
  }
}
