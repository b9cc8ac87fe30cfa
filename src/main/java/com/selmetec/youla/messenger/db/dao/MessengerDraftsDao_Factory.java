/*
 * Supplies MessengerDraftsDao objects from a ContentResolver: create() stores a Provider of
 * ContentResolver, get() pulls a resolver from it and passes it through newInstance to the
 * constructor, producing a new DAO on each call.
 */
package com.selmetec.youla.messenger.db.dao;

import android.content.ContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerDraftsDao_Factory implements Factory<MessengerDraftsDao> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Private, so factories are made only through create().
   */
  private MessengerDraftsDao_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public MessengerDraftsDao get() {
    // The resolver is requested on each call, so no resolver is held by this factory beyond its
    // provider.
    return newInstance(contentResolverProvider.get());
  }

  public static MessengerDraftsDao_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new MessengerDraftsDao_Factory(contentResolverProvider);
  }

  public static MessengerDraftsDao newInstance(ContentResolver contentResolver) {
    return new MessengerDraftsDao(contentResolver);
  }
}
