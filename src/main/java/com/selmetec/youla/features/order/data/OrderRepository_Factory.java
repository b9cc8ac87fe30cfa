/*
 * Combines three order data pieces into an OrderRepository: the network OrderApi, the local
 * OrderDao and the JSON-to-entity mapper. create captures their providers. get resolves api, dao
 * and mapper in that order before calling newInstance, so every call gives a new repository.
 */
package com.selmetec.youla.features.order.data;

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
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  // Resolved only inside get, so building this factory constructs none of the three dependencies.
  private final Provider<OrderApi> apiProvider;

  private final Provider<OrderDao> daoProvider;

  private final Provider<OrderFromJsonToEntityMapper> mapperProvider;

  private OrderRepository_Factory(Provider<OrderApi> apiProvider, Provider<OrderDao> daoProvider,
      Provider<OrderFromJsonToEntityMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(apiProvider.get(), daoProvider.get(), mapperProvider.get());
  }

  public static OrderRepository_Factory create(Provider<OrderApi> apiProvider,
      Provider<OrderDao> daoProvider, Provider<OrderFromJsonToEntityMapper> mapperProvider) {
    return new OrderRepository_Factory(apiProvider, daoProvider, mapperProvider);
  }

  public static OrderRepository newInstance(OrderApi api, OrderDao dao,
      OrderFromJsonToEntityMapper mapper) {
    // The argument order must match the repository constructor: api, dao, mapper.
    return new OrderRepository(api, dao, mapper);
  }
}
