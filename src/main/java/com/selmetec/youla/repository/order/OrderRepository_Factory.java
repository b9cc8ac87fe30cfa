/*
 * Builds OrderRepository objects from an OrderApi, an OrderDao and an OrderFromJsonToEntityMapper.
 * The dependencies stay behind Providers until get(), which resolves them in that order and
 * delegates to newInstance(). Every call yields a new repository, with no caching in this class.
 */
package com.selmetec.youla.repository.order;

import com.selmetec.youla.models.order.OrderFromJsonToEntityMapper;
import com.selmetec.youla.services.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderApi> orderApiProvider;

  /**
   * If this provider is an OrderDao_Factory, each get() here also builds a new OrderDao, with its
   * own ContentResolver and Gson lookups.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderFromJsonToEntityMapper> orderFromJsonToEntityMapperProvider;

  public OrderRepository_Factory(Provider<OrderApi> orderApiProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderFromJsonToEntityMapper> orderFromJsonToEntityMapperProvider) {
    this.orderApiProvider = orderApiProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.orderFromJsonToEntityMapperProvider = orderFromJsonToEntityMapperProvider;
  }

  @Override
  public OrderRepository get() {
    // A provider that throws stops the chain, so the dependencies after it are not resolved.
    return newInstance(orderApiProvider.get(), orderDaoProvider.get(), orderFromJsonToEntityMapperProvider.get());
  }

  public static OrderRepository_Factory create(Provider<OrderApi> orderApiProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderFromJsonToEntityMapper> orderFromJsonToEntityMapperProvider) {
    return new OrderRepository_Factory(orderApiProvider, orderDaoProvider, orderFromJsonToEntityMapperProvider);
  }

  public static OrderRepository newInstance(OrderApi orderApi, OrderDao orderDao,
      OrderFromJsonToEntityMapper orderFromJsonToEntityMapper) {
    return new OrderRepository(orderApi, orderDao, orderFromJsonToEntityMapper);
  }
}
