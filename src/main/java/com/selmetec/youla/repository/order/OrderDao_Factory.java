/*
 * Creates OrderDao objects from a ContentResolver and a Gson instance, each obtained from a
 * Provider when get() runs. create() builds the factory, and newInstance() calls the OrderDao
 * constructor directly, so callers that already hold both objects can skip the providers.
 */
package com.selmetec.youla.repository.order;

import android.content.ContentResolver;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDao_Factory implements Factory<OrderDao> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  public OrderDao_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderDao get() {
    // The resolver is fetched before Gson, and a fresh OrderDao is returned on each call.
    return newInstance(contentResolverProvider.get(), gsonProvider.get());
  }

  public static OrderDao_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {
    return new OrderDao_Factory(contentResolverProvider, gsonProvider);
  }

  public static OrderDao newInstance(ContentResolver contentResolver, Gson gson) {
    return new OrderDao(contentResolver, gson);
  }
}
