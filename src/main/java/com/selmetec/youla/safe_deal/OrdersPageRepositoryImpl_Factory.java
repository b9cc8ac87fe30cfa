/*
 * Dagger factory that assembles OrdersPageRepositoryImpl from an OrderRepository and an
 * OrderEntityToOrderDtoMapper. create() wraps the two providers, and get() resolves both and
 * delegates to newInstance(), the one place where the constructor is called.
 */
package com.selmetec.youla.safe_deal;

import com.selmetec.youla.repository.order.OrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersPageRepositoryImpl_Factory implements Factory<OrdersPageRepositoryImpl> {
  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<OrderEntityToOrderDtoMapper> mapperProvider;

  public OrdersPageRepositoryImpl_Factory(Provider<OrderRepository> repositoryProvider,
      Provider<OrderEntityToOrderDtoMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrdersPageRepositoryImpl get() {
    // Each call builds a new repository. The repository is resolved before the mapper, matching
    // the order of the constructor's arguments.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static OrdersPageRepositoryImpl_Factory create(
      Provider<OrderRepository> repositoryProvider,
      Provider<OrderEntityToOrderDtoMapper> mapperProvider) {
    return new OrdersPageRepositoryImpl_Factory(repositoryProvider, mapperProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the repository without creating
   * a factory.
   */
  public static OrdersPageRepositoryImpl newInstance(OrderRepository repository,
      OrderEntityToOrderDtoMapper mapper) {
    return new OrdersPageRepositoryImpl(repository, mapper);
  }
}
