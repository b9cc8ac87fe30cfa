/*
 * Builds OrderFromJsonToEntityMapper objects from a single Gson dependency. get resolves the Gson
 * provider and calls newInstance, so each call returns a new mapper.
 */
package com.selmetec.youla.features.order.data;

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
public final class OrderFromJsonToEntityMapper_Factory implements Factory<OrderFromJsonToEntityMapper> {
  // The mapper's only dependency. OrderRepository_Factory takes the resulting mapper through its
  // own provider.
  private final Provider<Gson> gsonProvider;

  private OrderFromJsonToEntityMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderFromJsonToEntityMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static OrderFromJsonToEntityMapper_Factory create(Provider<Gson> gsonProvider) {
    return new OrderFromJsonToEntityMapper_Factory(gsonProvider);
  }

  // Lets callers build a mapper around an existing Gson without a provider.
  public static OrderFromJsonToEntityMapper newInstance(Gson gson) {
    return new OrderFromJsonToEntityMapper(gson);
  }
}
