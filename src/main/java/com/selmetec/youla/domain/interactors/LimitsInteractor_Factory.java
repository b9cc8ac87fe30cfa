/*
 * Assembles LimitsInteractor objects from nine dependencies: CurrentUserInfoProvider,
 * TextRepositoryProvider, CanPromoteProductProvider, the limits and payment-method repositories,
 * and four mappers. create wraps one provider per dependency, get resolves all nine on each call,
 * and newInstance calls the constructor with them. The factory holds no state besides the
 * providers, and its scope annotation carries no scope name, so every get gives a separate
 * interactor.
 */
package com.selmetec.youla.domain.interactors;

import com.selmetec.youla.data.repositories.LimitsRepository;
import com.selmetec.youla.domain.mappers.LimitsBlockItemMapper;
import com.selmetec.youla.domain.mappers.LimitsMapper;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.payment_services.data.repository.PaymentsMethodRepository;
import com.selmetec.youla.payment_services.domain.mappers.PaymentsMethodsResultDataMapper;
import com.selmetec.youla.payment_services.domain.mappers.VasPaymentsMapper;
import com.selmetec.youla.providers.CanPromoteProductProvider;
import com.selmetec.youla.texts.api.data.TextRepositoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LimitsInteractor_Factory implements Factory<LimitsInteractor> {
  /**
   * Each field holds the provider for one constructor argument, kept in the order the constructor
   * takes them.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<TextRepositoryProvider> textRepositoryProvider;

  private final Provider<CanPromoteProductProvider> canPromoteProductProvider;

  private final Provider<LimitsRepository> limitsRepositoryProvider;

  private final Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider;

  private final Provider<VasPaymentsMapper> vasPaymentsMapperProvider;

  private final Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapperProvider;

  private final Provider<LimitsMapper> limitsMapperProvider;

  private final Provider<LimitsBlockItemMapper> limitsBlockItemMapperProvider;

  /**
   * Private, reached only through create. No provider is checked or called here, so a null one
   * shows up as a NullPointerException at the first get.
   */
  private LimitsInteractor_Factory(Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProvider,
      Provider<LimitsRepository> limitsRepositoryProvider,
      Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider,
      Provider<VasPaymentsMapper> vasPaymentsMapperProvider,
      Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapperProvider,
      Provider<LimitsMapper> limitsMapperProvider,
      Provider<LimitsBlockItemMapper> limitsBlockItemMapperProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.canPromoteProductProvider = canPromoteProductProvider;
    this.limitsRepositoryProvider = limitsRepositoryProvider;
    this.paymentsMethodRepositoryProvider = paymentsMethodRepositoryProvider;
    this.vasPaymentsMapperProvider = vasPaymentsMapperProvider;
    this.paymentsMethodsResultDataMapperProvider = paymentsMethodsResultDataMapperProvider;
    this.limitsMapperProvider = limitsMapperProvider;
    this.limitsBlockItemMapperProvider = limitsBlockItemMapperProvider;
  }

  @Override
  public LimitsInteractor get() {
    // Providers are resolved left to right, from CurrentUserInfoProvider to LimitsBlockItemMapper,
    // and none of the results is cached. Both this factory and VasInteractor_Factory take
    // PaymentsMethodRepository, VasPaymentsMapper, PaymentsMethodsResultDataMapper and
    // TextRepositoryProvider. Whether the two interactors share those objects depends on the
    // providers passed in, not on either factory.
    return newInstance(currentUserInfoProvider.get(), textRepositoryProvider.get(), canPromoteProductProvider.get(), limitsRepositoryProvider.get(), paymentsMethodRepositoryProvider.get(), vasPaymentsMapperProvider.get(), paymentsMethodsResultDataMapperProvider.get(), limitsMapperProvider.get(), limitsBlockItemMapperProvider.get());
  }

  /**
   * The nine arguments are stored unchanged, and their order must line up with the fields, get and
   * newInstance.
   */
  public static LimitsInteractor_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProvider,
      Provider<LimitsRepository> limitsRepositoryProvider,
      Provider<PaymentsMethodRepository> paymentsMethodRepositoryProvider,
      Provider<VasPaymentsMapper> vasPaymentsMapperProvider,
      Provider<PaymentsMethodsResultDataMapper> paymentsMethodsResultDataMapperProvider,
      Provider<LimitsMapper> limitsMapperProvider,
      Provider<LimitsBlockItemMapper> limitsBlockItemMapperProvider) {
    return new LimitsInteractor_Factory(currentUserInfoProvider, textRepositoryProvider, canPromoteProductProvider, limitsRepositoryProvider, paymentsMethodRepositoryProvider, vasPaymentsMapperProvider, paymentsMethodsResultDataMapperProvider, limitsMapperProvider, limitsBlockItemMapperProvider);
  }

  /**
   * Builds an interactor from objects already in hand, bypassing providers. When a dependency is
   * added to the constructor, this signature, create and get all need the new parameter.
   */
  public static LimitsInteractor newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      TextRepositoryProvider textRepositoryProvider,
      CanPromoteProductProvider canPromoteProductProvider, LimitsRepository limitsRepository,
      PaymentsMethodRepository paymentsMethodRepository, VasPaymentsMapper vasPaymentsMapper,
      PaymentsMethodsResultDataMapper paymentsMethodsResultDataMapper, LimitsMapper limitsMapper,
      LimitsBlockItemMapper limitsBlockItemMapper) {
    return new LimitsInteractor(currentUserInfoProvider, textRepositoryProvider, canPromoteProductProvider, limitsRepository, paymentsMethodRepository, vasPaymentsMapper, paymentsMethodsResultDataMapper, limitsMapper, limitsBlockItemMapper);
  }
}
