/*
 * Creates OpenUserCardsDelegate objects for Dagger from four dependencies: a user card repository,
 * a text repository, a schedulers factory and current user info. The factory stores one Provider
 * per dependency, resolves all four inside get() and hands them to newInstance(). That method can
 * also be called directly when the values are already in hand.
 */
package com.selmetec.youla.user_cards;

import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenUserCardsDelegate_Factory implements Factory<OpenUserCardsDelegate> {
  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it still holds a Provider of
   * CurrentUserInfoProvider, passed as the fourth constructor argument.
   */
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  public OpenUserCardsDelegate_Factory(Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public OpenUserCardsDelegate get() {
    // Providers are resolved in argument order, the user card repository first and user info last.
    // An exception from any of them stops construction before the later ones are asked.
    return newInstance(userCardRepositoryProvider.get(), textRepositoryProvider.get(), schedulersFactoryProvider.get(), userInfoProvider.get());
  }

  public static OpenUserCardsDelegate_Factory create(
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    return new OpenUserCardsDelegate_Factory(userCardRepositoryProvider, textRepositoryProvider, schedulersFactoryProvider, userInfoProvider);
  }

  /**
   * Lets callers construct the delegate with ready values, skipping the providers entirely; it
   * performs no null checks of its own.
   */
  public static OpenUserCardsDelegate newInstance(UserCardRepository userCardRepository,
      TextRepository textRepository, SchedulersFactory schedulersFactory,
      CurrentUserInfoProvider userInfo) {
    return new OpenUserCardsDelegate(userCardRepository, textRepository, schedulersFactory, userInfo);
  }
}
