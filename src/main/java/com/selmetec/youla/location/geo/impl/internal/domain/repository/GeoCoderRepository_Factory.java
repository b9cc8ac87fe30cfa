/*
 * Builds GeoCoderRepository objects from an Android ContentResolver and a
 * CursorToExtendedLocationMapper. create() stores both providers, and get() resolves them in that
 * order and passes them to newInstance(), which calls the repository constructor. Nothing is
 * cached here, so each get() returns a new repository.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.repository;

import android.content.ContentResolver;

import com.selmetec.youla.location.geo.impl.internal.domain.mapper.CursorToExtendedLocationMapper;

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
public final class GeoCoderRepository_Factory implements Factory<GeoCoderRepository> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CursorToExtendedLocationMapper> cursorToExtendedLocationMapperProvider;

  private GeoCoderRepository_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<CursorToExtendedLocationMapper> cursorToExtendedLocationMapperProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.cursorToExtendedLocationMapperProvider = cursorToExtendedLocationMapperProvider;
  }

  @Override
  public GeoCoderRepository get() {
    // The ContentResolver provider is queried before the mapper provider. Both are resolved on
    // every call, so the repository holds whatever instances those providers return at that
    // moment.
    return newInstance(contentResolverProvider.get(), cursorToExtendedLocationMapperProvider.get());
  }

  public static GeoCoderRepository_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<CursorToExtendedLocationMapper> cursorToExtendedLocationMapperProvider) {
    return new GeoCoderRepository_Factory(contentResolverProvider, cursorToExtendedLocationMapperProvider);
  }

  public static GeoCoderRepository newInstance(ContentResolver contentResolver,
      CursorToExtendedLocationMapper cursorToExtendedLocationMapper) {
    return new GeoCoderRepository(contentResolver, cursorToExtendedLocationMapper);
  }
}
