/*
 * Assembles PaymentsDelegate objects from two suppliers, one giving a PaymentsRepository and one
 * giving a SchedulersFactory. The graph calls create once with both suppliers. Each get then asks
 * the repository supplier first, then the schedulers supplier, and passes the two results to
 * newInstance. PaymentsRepository_Factory matches the first supplier type, so the repository and
 * its API can be built on demand along this chain.
 */
package com.selmetec.youla.payment_services.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.payment_services.data.repository.PaymentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsDelegate_Factory implements Factory<PaymentsDelegate> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private PaymentsDelegate_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PaymentsDelegate get() {
    // Java's left-to-right argument evaluation means the repository is obtained before the
    // schedulers. Each call returns a new delegate.
    return newInstance(paymentsRepositoryProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * The parameter order must match the private constructor and the order in get.
   */
  public static PaymentsDelegate_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PaymentsDelegate_Factory(paymentsRepositoryProvider, schedulersFactoryProvider);
  }

  /**
   * Mirrors the PaymentsDelegate constructor, so the repository comes first and the schedulers
   * second.
   */
  public static PaymentsDelegate newInstance(PaymentsRepository paymentsRepository,
      SchedulersFactory schedulersFactory) {
    return new PaymentsDelegate(paymentsRepository, schedulersFactory);
  }
}
