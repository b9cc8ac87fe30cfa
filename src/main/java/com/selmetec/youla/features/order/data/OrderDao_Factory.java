/*
 * Creates OrderDao instances from the ContentResolver and a Gson. create stores both providers,
 * and get resolves them with the resolver first and passes them to newInstance. Each call
 * therefore yields a new DAO.
 */
package com.selmetec.youla.features.order.data;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDao_Factory implements Factory<OrderDao> {
  // The same ContentResolver type that OrderApi_Factory and SingleOrderService_Factory also
  // request. It is resolved only inside get.
  private final Provider<ContentResolver> resolverProvider;

  private final Provider<Gson> gsonProvider;

  private OrderDao_Factory(Provider<ContentResolver> resolverProvider,
      Provider<Gson> gsonProvider) {
    this.resolverProvider = resolverProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderDao get() {
    return newInstance(resolverProvider.get(), gsonProvider.get());
  }

  public static OrderDao_Factory create(Provider<ContentResolver> resolverProvider,
      Provider<Gson> gsonProvider) {
    return new OrderDao_Factory(resolverProvider, gsonProvider);
  }

  // The direct construction path, taking objects that are already resolved.
  public static OrderDao newInstance(ContentResolver resolver, Gson gson) {
    return new OrderDao(resolver, gson);
  }
}
