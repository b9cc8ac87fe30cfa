/*
 * Dagger factory that builds a DeliveryViewModel from four providers: the delivery interactor, a
 * schedulers factory, a support helper and the account manager. get() takes one value from each
 * provider per call and hands them to newInstance. newInstance passes them to the constructor in
 * that same order. create only wraps the providers, and newInstance needs no providers at all.
 */
package com.selmetec.youla.delivery;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  private final Provider<DeliveryInteractor> deliveryInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public DeliveryViewModel_Factory(
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.deliveryInteractorProvider = deliveryInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Each call builds a new view model; the providers decide whether the dependencies inside it are
   * shared or fresh.
   */
  @Override
  public DeliveryViewModel get() {
    return newInstance(
        deliveryInteractorProvider.get(),
        schedulersFactoryProvider.get(),
        supportHelperProvider.get(),
        accountManagerProvider.get());
  }

  public static DeliveryViewModel_Factory create(
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new DeliveryViewModel_Factory(
        deliveryInteractorProvider, schedulersFactoryProvider, supportHelperProvider, accountManagerProvider);
  }

  /**
   * The argument order must match the DeliveryViewModel constructor, since all four values are
   * passed straight through.
   */
  public static DeliveryViewModel newInstance(
      DeliveryInteractor deliveryInteractor,
      SchedulersFactory schedulersFactory,
      SupportHelper supportHelper,
      YAccountManager accountManager) {
    return new DeliveryViewModel(deliveryInteractor, schedulersFactory, supportHelper, accountManager);
  }
}
