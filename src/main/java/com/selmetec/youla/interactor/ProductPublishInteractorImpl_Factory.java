/*
 * Dagger factory that builds a ProductPublishInteractorImpl from an EditProductRepository and a
 * YAccountManager. get resolves both providers on every call and forwards them to newInstance, so
 * each call yields a new interactor; create wraps providers, and nothing is cached here.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.EditProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPublishInteractorImpl_Factory implements Factory<ProductPublishInteractorImpl> {
  private final Provider<EditProductRepository> editProductRepositoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ProductPublishInteractorImpl_Factory(Provider<EditProductRepository> editProductRepositoryProvider, Provider<YAccountManager> accountManagerProvider) {
    this.editProductRepositoryProvider = editProductRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductPublishInteractorImpl get() {
    // The repository is resolved before the account manager, following the constructor's parameter
    // order.
    return newInstance(editProductRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static ProductPublishInteractorImpl_Factory create(Provider<EditProductRepository> editProductRepositoryProvider, Provider<YAccountManager> accountManagerProvider) {
    return new ProductPublishInteractorImpl_Factory(editProductRepositoryProvider, accountManagerProvider);
  }

  /**
   * Takes ready instances, so code outside Dagger can build the interactor directly; the two types
   * differ, so a swap fails to compile.
   */
  public static ProductPublishInteractorImpl newInstance(EditProductRepository editProductRepository, YAccountManager accountManager) {
    return new ProductPublishInteractorImpl(editProductRepository, accountManager);
  }
}
