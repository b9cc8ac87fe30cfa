/*
 * Supplies WalletRequisitesInteractor instances for Dagger, the widest factory here with five
 * providers: the requisites repository, the wallet repository, the scheme mapper, the validator
 * and the adapter item mapper. Each get() resolves all five in that order and passes them to the
 * constructor, so the interactor's dependency graph reaches, through those bindings, the
 * WalletApi, SharedPreferences, ResourceProvider, field-error mapper and phone validator seen in
 * the sibling factories. The static create() wraps providers into a factory, and newInstance()
 * builds directly from resolved objects.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.wallet.data.WalletRepository;
import com.selmetec.youla.wallet.data.WalletRequisitesRepository;
import com.selmetec.youla.wallet.data.WalletRequisitesSchemeMapper;
import com.selmetec.youla.wallet.data.WalletRequisitesValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesInteractor_Factory implements Factory<WalletRequisitesInteractor> {
  private final Provider<WalletRequisitesRepository> requisitesRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  // The scheme mapper is also a constructor argument of WalletRequisitesRepository, so both the
  // interactor and the repository hold one; they share an object only if the binding is scoped.
  private final Provider<WalletRequisitesSchemeMapper> schemeMapperProvider;

  private final Provider<WalletRequisitesValidator> validatorProvider;

  private final Provider<WalletRequisitesAdapterItemMapper> adapterItemMapperProvider;

  public WalletRequisitesInteractor_Factory(
      Provider<WalletRequisitesRepository> requisitesRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WalletRequisitesSchemeMapper> schemeMapperProvider,
      Provider<WalletRequisitesValidator> validatorProvider,
      Provider<WalletRequisitesAdapterItemMapper> adapterItemMapperProvider) {
    this.requisitesRepositoryProvider = requisitesRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.schemeMapperProvider = schemeMapperProvider;
    this.validatorProvider = validatorProvider;
    this.adapterItemMapperProvider = adapterItemMapperProvider;
  }

  @Override
  public WalletRequisitesInteractor get() {
    // Arguments follow the constructor's order exactly; all five providers run on each call, first
    // to last.
    return newInstance(requisitesRepositoryProvider.get(), walletRepositoryProvider.get(), schemeMapperProvider.get(), validatorProvider.get(), adapterItemMapperProvider.get());
  }

  public static WalletRequisitesInteractor_Factory create(
      Provider<WalletRequisitesRepository> requisitesRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WalletRequisitesSchemeMapper> schemeMapperProvider,
      Provider<WalletRequisitesValidator> validatorProvider,
      Provider<WalletRequisitesAdapterItemMapper> adapterItemMapperProvider) {
    return new WalletRequisitesInteractor_Factory(requisitesRepositoryProvider, walletRepositoryProvider, schemeMapperProvider, validatorProvider, adapterItemMapperProvider);
  }

  public static WalletRequisitesInteractor newInstance(
      WalletRequisitesRepository requisitesRepository, WalletRepository walletRepository,
      WalletRequisitesSchemeMapper schemeMapper, WalletRequisitesValidator validator,
      WalletRequisitesAdapterItemMapper adapterItemMapper) {
    return new WalletRequisitesInteractor(requisitesRepository, walletRepository, schemeMapper, validator, adapterItemMapper);
  }
}
