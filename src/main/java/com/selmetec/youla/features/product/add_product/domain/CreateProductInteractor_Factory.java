/*
 * Assembles a CreateProductInteractor from an UpdateUserPaymentUseCase and a
 * LoadAddressWithContactUseCase, each pulled from its own provider. The create method wraps the
 * providers in a factory, get() resolves them, and newInstance does the construction. Both paths
 * end in the same constructor call.
 */
package com.selmetec.youla.features.product.add_product.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProductInteractor_Factory implements Factory<CreateProductInteractor> {
  /**
   * This is kept as a provider rather than an instance, so resolution waits until get() is called.
   */
  private final Provider<UpdateUserPaymentUseCase> updateUserPaymentUseCaseProvider;

  private final Provider<LoadAddressWithContactUseCase> loadAddressWithContactUseCaseProvider;

  private CreateProductInteractor_Factory(
      Provider<UpdateUserPaymentUseCase> updateUserPaymentUseCaseProvider,
      Provider<LoadAddressWithContactUseCase> loadAddressWithContactUseCaseProvider) {
    this.updateUserPaymentUseCaseProvider = updateUserPaymentUseCaseProvider;
    this.loadAddressWithContactUseCaseProvider = loadAddressWithContactUseCaseProvider;
  }

  @Override
  public CreateProductInteractor get() {
    // The payment use case is resolved before the address use case. If the first provider throws,
    // the second is never asked. Each call returns a new interactor.
    return newInstance(updateUserPaymentUseCaseProvider.get(), loadAddressWithContactUseCaseProvider.get());
  }

  public static CreateProductInteractor_Factory create(
      Provider<UpdateUserPaymentUseCase> updateUserPaymentUseCaseProvider,
      Provider<LoadAddressWithContactUseCase> loadAddressWithContactUseCaseProvider) {
    return new CreateProductInteractor_Factory(updateUserPaymentUseCaseProvider, loadAddressWithContactUseCaseProvider);
  }

  public static CreateProductInteractor newInstance(
      UpdateUserPaymentUseCase updateUserPaymentUseCase,
      LoadAddressWithContactUseCase loadAddressWithContactUseCase) {
    return new CreateProductInteractor(updateUserPaymentUseCase, loadAddressWithContactUseCase);
  }
}
