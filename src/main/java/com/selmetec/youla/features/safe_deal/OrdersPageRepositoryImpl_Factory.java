/*
 * Supplies OrdersPageRepositoryImpl instances to Dagger, wiring an OrderRepository together with
 * an OrderEntityToOrderDtoMapper. create() keeps both providers, and each get() pulls one value
 * from each and hands them to newInstance, which runs the constructor. Nothing is cached, so every
 * get() returns a new repository.
 */
package com.selmetec.youla.features.safe_deal;

import com.selmetec.youla.features.order.data.OrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class OrdersPageRepositoryImpl_Factory implements Factory<OrdersPageRepositoryImpl> {
  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<OrderEntityToOrderDtoMapper> mapperProvider;

  private OrdersPageRepositoryImpl_Factory(Provider<OrderRepository> repositoryProvider,
      Provider<OrderEntityToOrderDtoMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrdersPageRepositoryImpl get() {
    // The repository comes first and the mapper second, matching the constructor's parameter list.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static OrdersPageRepositoryImpl_Factory create(Provider<OrderRepository> repositoryProvider,
      Provider<OrderEntityToOrderDtoMapper> mapperProvider) {
    return new OrdersPageRepositoryImpl_Factory(repositoryProvider, mapperProvider);
  }

  // Static entry for building the repository from ready values without providers.
  public static OrdersPageRepositoryImpl newInstance(OrderRepository repository,
      OrderEntityToOrderDtoMapper mapper) {
    return new OrdersPageRepositoryImpl(repository, mapper);
  }
}
