/*
 * Supplies OrderCardsBottomSheetVm objects to Dagger, giving each one a YAccountManager taken from
 * a stored Provider. create() wraps a provider, and newInstance builds a view model from a manager
 * the caller already holds.
 */
package com.selmetec.youla.views.bottomsheet;

import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCardsBottomSheetVm_Factory implements Factory<OrderCardsBottomSheetVm> {
  private final Provider<YAccountManager> accountManagerProvider;

  public OrderCardsBottomSheetVm_Factory(Provider<YAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public OrderCardsBottomSheetVm get() {
    // Queries the provider again and builds a new view model on every call.
    return newInstance(accountManagerProvider.get());
  }

  public static OrderCardsBottomSheetVm_Factory create(
      Provider<YAccountManager> accountManagerProvider) {
    return new OrderCardsBottomSheetVm_Factory(accountManagerProvider);
  }

  public static OrderCardsBottomSheetVm newInstance(YAccountManager accountManager) {
    return new OrderCardsBottomSheetVm(accountManager);
  }
}
