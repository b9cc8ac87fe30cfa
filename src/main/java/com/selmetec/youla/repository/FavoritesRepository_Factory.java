/*
 * Creates FavoritesRepository objects from a ContentResolver and a YExecutors, each taken from its
 * own Provider. The constructor stores the two providers, and every get() reads them again to
 * build a new repository. create() and newInstance() are static shortcuts for those same two
 * steps.
 */
package com.selmetec.youla.repository;

import android.content.ContentResolver;

import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata; get() itself does not cache, so any
 * single-instance reuse must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  public FavoritesRepository_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public FavoritesRepository get() {
    return newInstance(contentResolverProvider.get(), executorsProvider.get());
  }

  public static FavoritesRepository_Factory create(
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    return new FavoritesRepository_Factory(contentResolverProvider, executorsProvider);
  }

  public static FavoritesRepository newInstance(ContentResolver contentResolver,
      YExecutors executors) {
    return new FavoritesRepository(contentResolver, executors);
  }
}
