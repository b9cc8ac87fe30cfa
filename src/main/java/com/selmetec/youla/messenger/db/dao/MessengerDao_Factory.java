/*
 * Supplies MessengerDao objects built from a ContentResolver and a Gson instance. create() keeps a
 * Provider for each, get() asks both for a value and passes them to newInstance, and newInstance
 * calls the MessengerDao constructor, so every get() returns a new DAO.
 */
package com.selmetec.youla.messenger.db.dao;

import android.content.ContentResolver;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerDao_Factory implements Factory<MessengerDao> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  private MessengerDao_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessengerDao get() {
    // The ContentResolver is fetched before the Gson instance because arguments are evaluated left
    // to right; the factory itself keeps neither between calls.
    return newInstance(contentResolverProvider.get(), gsonProvider.get());
  }

  public static MessengerDao_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {
    return new MessengerDao_Factory(contentResolverProvider, gsonProvider);
  }

  /**
   * Lets callers that already hold a resolver and a Gson build the DAO without wrapping them in
   * providers.
   */
  public static MessengerDao newInstance(ContentResolver contentResolver, Gson gson) {
    return new MessengerDao(contentResolver, gson);
  }
}
