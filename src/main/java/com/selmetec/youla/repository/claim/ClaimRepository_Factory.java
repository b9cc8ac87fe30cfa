/*
 * Builds ClaimRepository objects from a ClaimApi and a ContentResolver that are held as Providers.
 * Each get() resolves both providers afresh and hands them to newInstance(), which calls the
 * repository constructor directly, so no instance is shared between calls.
 */
package com.selmetec.youla.repository.claim;

import android.content.ContentResolver;

import com.selmetec.youla.api.ClaimApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimRepository_Factory implements Factory<ClaimRepository> {
  private final Provider<ClaimApi> claimApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ClaimRepository_Factory(Provider<ClaimApi> claimApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.claimApiProvider = claimApiProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ClaimRepository get() {
    // The argument order must match the ClaimRepository constructor, claim API first and content
    // resolver second; both are fetched at call time, not when the factory is built.
    return newInstance(claimApiProvider.get(), contentResolverProvider.get());
  }

  public static ClaimRepository_Factory create(Provider<ClaimApi> claimApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ClaimRepository_Factory(claimApiProvider, contentResolverProvider);
  }

  public static ClaimRepository newInstance(ClaimApi claimApi, ContentResolver contentResolver) {
    return new ClaimRepository(claimApi, contentResolver);
  }
}
