/*
 * Builds DiscountsService objects from a YRequestManager, a ProductsRepository and a
 * ResetCountersRepository, each reached through a Provider. get() resolves all three providers in
 * declaration order and hands them to newInstance, which calls the DiscountsService constructor.
 * Every call therefore returns a new service object. create offers the same construction as the
 * public constructor in static form.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.ResetCountersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsService_Factory implements Factory<DiscountsService> {
  private final Provider<YRequestManager> rManagerProvider;

  private final Provider<ProductsRepository> productRepositoryProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  public DiscountsService_Factory(
      Provider<YRequestManager> rManagerProvider,
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    this.rManagerProvider = rManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
  }

  @Override
  public DiscountsService get() {
    // Each provider's get() runs here on every call. A provider that creates its value on demand
    // will therefore create a new manager or repository for every DiscountsService built.
    return newInstance(rManagerProvider.get(), productRepositoryProvider.get(), resetCountersRepositoryProvider.get());
  }

  public static DiscountsService_Factory create(Provider<YRequestManager> rManagerProvider,
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    return new DiscountsService_Factory(rManagerProvider, productRepositoryProvider, resetCountersRepositoryProvider);
  }

  public static DiscountsService newInstance(YRequestManager rManager,
      ProductsRepository productRepository, ResetCountersRepository resetCountersRepository) {
    return new DiscountsService(rManager, productRepository, resetCountersRepository);
  }
}
