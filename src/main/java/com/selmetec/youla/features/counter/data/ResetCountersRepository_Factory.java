/*
 * Supplies ResetCountersRepository objects from two providers, one for ResetCountersApi and one
 * for the Android ContentResolver. create() stores them, get() resolves the API provider and then
 * the resolver, and newInstance passes both to the repository constructor.
 */
package com.selmetec.youla.features.counter.data;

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
    "rawtypes"
})
public final class ResetCountersRepository_Factory implements Factory<ResetCountersRepository> {
  private final Provider<ResetCountersApi> resetCountersApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private ResetCountersRepository_Factory(Provider<ResetCountersApi> resetCountersApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.resetCountersApiProvider = resetCountersApiProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ResetCountersRepository get() {
    // Builds a fresh repository on each call. If the API provider is itself backed by
    // ResetCountersApi_Factory, each get() here also builds a new ResetCountersApi.
    return newInstance(resetCountersApiProvider.get(), contentResolverProvider.get());
  }

  public static ResetCountersRepository_Factory create(
      Provider<ResetCountersApi> resetCountersApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ResetCountersRepository_Factory(resetCountersApiProvider, contentResolverProvider);
  }

  // Lets callers that already hold both instances build the repository without going through
  // providers.
  public static ResetCountersRepository newInstance(ResetCountersApi resetCountersApi,
      ContentResolver contentResolver) {
    return new ResetCountersRepository(resetCountersApi, contentResolver);
  }
}
