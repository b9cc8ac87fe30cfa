/*
 * Builds ClaimRepository instances for Dagger from a ClaimApi and an Android ContentResolver.
 * get() resolves both providers each time and hands them to the repository constructor through
 * newInstance, so the ClaimApi comes from whatever binding supplies it, for example
 * ClaimApi_Factory.
 */
package com.selmetec.youla.features.abuse.data;

import android.content.ContentResolver;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ClaimRepository_Factory implements Factory<ClaimRepository> {
  // The two providers are fixed at construction and are only read when get() runs.
  private final Provider<ClaimApi> claimApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private ClaimRepository_Factory(Provider<ClaimApi> claimApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.claimApiProvider = claimApiProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ClaimRepository get() {
    // Each call yields a new repository, because this binding carries no scope.
    return newInstance(claimApiProvider.get(), contentResolverProvider.get());
  }

  public static ClaimRepository_Factory create(Provider<ClaimApi> claimApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ClaimRepository_Factory(claimApiProvider, contentResolverProvider);
  }

  // The parameter order matches the ClaimRepository constructor.
  public static ClaimRepository newInstance(ClaimApi claimApi, ContentResolver contentResolver) {
    return new ClaimRepository(claimApi, contentResolver);
  }
}
