/*
 * Creates AdditionCheckInteractor from three providers. The three are two tariff repositories and
 * a VAS checker. get() resolves each provider once per call and passes the results to
 * newInstance(), which invokes the constructor. create() is the only way to obtain a factory,
 * because the constructor is private.
 */
package com.selmetec.youla.tariff.addition_chek.domain.interactor;

import com.selmetec.youla.payment_services.domain.provider.VasAlisChecker;
import com.selmetec.youla.tariff.data.repository.TariffAdditionRepository;
import com.selmetec.youla.tariff.data.repository.TariffRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records PaymentsServicesScope for this binding. The factory itself keeps no
 * instance, so calling get() directly still yields a new interactor each time.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class AdditionCheckInteractor_Factory implements Factory<AdditionCheckInteractor> {
  private final Provider<TariffAdditionRepository> additionRepositoryProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<VasAlisChecker> vasAlisCheckerProvider;

  private AdditionCheckInteractor_Factory(
      Provider<TariffAdditionRepository> additionRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<VasAlisChecker> vasAlisCheckerProvider) {
    this.additionRepositoryProvider = additionRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.vasAlisCheckerProvider = vasAlisCheckerProvider;
  }

  @Override
  public AdditionCheckInteractor get() {
    // One get() per provider per call, in constructor order: addition repository, tariff
    // repository, checker.
    return newInstance(additionRepositoryProvider.get(), tariffRepositoryProvider.get(), vasAlisCheckerProvider.get());
  }

  public static AdditionCheckInteractor_Factory create(
      Provider<TariffAdditionRepository> additionRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<VasAlisChecker> vasAlisCheckerProvider) {
    return new AdditionCheckInteractor_Factory(additionRepositoryProvider, tariffRepositoryProvider, vasAlisCheckerProvider);
  }

  /**
   * newInstance() skips the providers entirely, which is useful when the dependencies are already
   * in hand.
   */
  public static AdditionCheckInteractor newInstance(
      TariffAdditionRepository additionRepository, TariffRepository tariffRepository,
      VasAlisChecker vasAlisChecker) {
    return new AdditionCheckInteractor(additionRepository, tariffRepository, vasAlisChecker);
  }
}
