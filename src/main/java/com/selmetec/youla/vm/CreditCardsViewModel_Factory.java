/*
 * Produces CreditCardsViewModel instances that receive their card repository as a dagger.Lazy
 * instead of a resolved object. The factory stores the single provider, and get wraps it before
 * calling newInstance.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.features.user_cards.data.UserCardRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardsViewModel_Factory implements Factory<CreditCardsViewModel> {
  private final Provider<UserCardRepository> cardRepositoryProvider;

  public CreditCardsViewModel_Factory(Provider<UserCardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CreditCardsViewModel get() {
    // DoubleCheck.lazy defers cardRepositoryProvider.get() until the view model first calls
    // Lazy.get(), then caches that value. A new Lazy is made on each call, so the cached
    // repository belongs to one view model only.
    return newInstance(DoubleCheck.lazy(cardRepositoryProvider));
  }

  public static CreditCardsViewModel_Factory create(
      Provider<UserCardRepository> cardRepositoryProvider) {
    return new CreditCardsViewModel_Factory(cardRepositoryProvider);
  }

  public static CreditCardsViewModel newInstance(Lazy<UserCardRepository> cardRepository) {
    return new CreditCardsViewModel(cardRepository);
  }
}
