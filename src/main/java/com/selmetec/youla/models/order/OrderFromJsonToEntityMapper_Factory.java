/*
 * Dagger factory that builds an OrderFromJsonToEntityMapper from a Gson provider. get fetches a
 * Gson from the provider on every call and hands it to newInstance, so each call returns a new
 * mapper. create wraps a provider into a factory.
 */
package com.selmetec.youla.models.order;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFromJsonToEntityMapper_Factory implements Factory<OrderFromJsonToEntityMapper> {
  private final Provider<Gson> gsonProvider;

  public OrderFromJsonToEntityMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderFromJsonToEntityMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static OrderFromJsonToEntityMapper_Factory create(Provider<Gson> gsonProvider) {
    return new OrderFromJsonToEntityMapper_Factory(gsonProvider);
  }

  public static OrderFromJsonToEntityMapper newInstance(Gson gson) {
    return new OrderFromJsonToEntityMapper(gson);
  }
}
