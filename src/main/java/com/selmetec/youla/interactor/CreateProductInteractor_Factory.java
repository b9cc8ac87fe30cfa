/*
 * Creates CreateProductInteractor instances from three use cases: updating the payment config
 * manager, updating the user payment, and loading an address together with contact data. Each use
 * case arrives through a Provider that is stored at construction and read only when get is called.
 * get resolves the three providers in declaration order and forwards the results to newInstance,
 * which invokes the interactor's constructor directly. The use case classes have their own
 * factories in the category package, so a get call here can trigger their construction in turn.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.interactor.category.LoadAddressWithContactUseCase;
import com.selmetec.youla.interactor.category.UpdatePaymentConfigManagerUseCase;
import com.selmetec.youla.interactor.category.UpdateUserPaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProductInteractor_Factory implements Factory<CreateProductInteractor> {
  // Held unresolved, like the two providers below it, so the use cases are obtained per get call
  // and not when the factory is set up.
  private final Provider<UpdatePaymentConfigManagerUseCase> updatePaymentConfigManagerUseCaseProvider;

  private final Provider<UpdateUserPaymentUseCase> updateUserPaymentUseCaseProvider;

  private final Provider<LoadAddressWithContactUseCase> loadAddressWithContactUseCaseProvider;

  // Only assigns the fields and performs no resolution. A provider that would fail surfaces only
  // later, inside get.
  public CreateProductInteractor_Factory(
      Provider<UpdatePaymentConfigManagerUseCase> updatePaymentConfigManagerUseCaseProvider,
      Provider<UpdateUserPaymentUseCase> updateUserPaymentUseCaseProvider,
      Provider<LoadAddressWithContactUseCase> loadAddressWithContactUseCaseProvider) {
    this.updatePaymentConfigManagerUseCaseProvider = updatePaymentConfigManagerUseCaseProvider;
    this.updateUserPaymentUseCaseProvider = updateUserPaymentUseCaseProvider;
    this.loadAddressWithContactUseCaseProvider = loadAddressWithContactUseCaseProvider;
  }

  @Override
  public CreateProductInteractor get() {
    // The arguments resolve in order: payment config manager use case, then user payment use case,
    // then address loader. An exception from an earlier provider stops the later ones and returns
    // no interactor.
    return newInstance(updatePaymentConfigManagerUseCaseProvider.get(), updateUserPaymentUseCaseProvider.get(), loadAddressWithContactUseCaseProvider.get());
  }

  public static CreateProductInteractor_Factory create(
      Provider<UpdatePaymentConfigManagerUseCase> updatePaymentConfigManagerUseCaseProvider,
      Provider<UpdateUserPaymentUseCase> updateUserPaymentUseCaseProvider,
      Provider<LoadAddressWithContactUseCase> loadAddressWithContactUseCaseProvider) {
    // Static entry point that returns a new factory around the given providers. It performs no
    // caching or deduplication.
    return new CreateProductInteractor_Factory(updatePaymentConfigManagerUseCaseProvider, updateUserPaymentUseCaseProvider, loadAddressWithContactUseCaseProvider);
  }

  public static CreateProductInteractor newInstance(
      UpdatePaymentConfigManagerUseCase updatePaymentConfigManagerUseCase,
      UpdateUserPaymentUseCase updateUserPaymentUseCase,
      LoadAddressWithContactUseCase loadAddressWithContactUseCase) {
    // Argument order matches the CreateProductInteractor constructor and is the same order get
    // uses.
    return new CreateProductInteractor(updatePaymentConfigManagerUseCase, updateUserPaymentUseCase, loadAddressWithContactUseCase);
  }
}
