/*
 * Builds OrderCardsBottomSheetVm instances for Dagger from two providers. create stores a
 * SchedulersFactory provider and a UserCardRepository provider. Each get pulls one value from each
 * and passes them, in that order, to newInstance, which calls the view model constructor.
 */
package com.selmetec.youla.features.order.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderCardsBottomSheetVm_Factory implements Factory<OrderCardsBottomSheetVm> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private OrderCardsBottomSheetVm_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
  }

  @Override
  public OrderCardsBottomSheetVm get() {
    // Both providers are asked on every call, so each view model gets whatever instances the
    // providers return at that moment.
    return newInstance(schedulersFactoryProvider.get(), userCardRepositoryProvider.get());
  }

  public static OrderCardsBottomSheetVm_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider) {
    return new OrderCardsBottomSheetVm_Factory(schedulersFactoryProvider, userCardRepositoryProvider);
  }

  /**
   * The argument order must match the constructor: schedulers first, repository second.
   */
  public static OrderCardsBottomSheetVm newInstance(SchedulersFactory schedulersFactory,
      UserCardRepository userCardRepository) {
    return new OrderCardsBottomSheetVm(schedulersFactory, userCardRepository);
  }
}
