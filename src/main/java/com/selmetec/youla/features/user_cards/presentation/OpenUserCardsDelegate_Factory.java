/*
 * Produces OpenUserCardsDelegate objects from four dependencies: the user card repository, a text
 * repository, a schedulers factory and the current user info provider. The factory keeps one
 * provider per dependency. get() resolves all four right away on each call, in the order
 * repository, texts, schedulers, user info, then passes them to the constructor. create() leaves
 * all resolution to get(), and newInstance() builds the delegate from objects the caller already
 * holds.
 */
package com.selmetec.youla.features.user_cards.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenUserCardsDelegate_Factory implements Factory<OpenUserCardsDelegate> {
  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private OpenUserCardsDelegate_Factory(Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public OpenUserCardsDelegate get() {
    // Unlike CreditCardsViewModel_Factory, this resolves the card repository at once instead of
    // wrapping it in a Lazy. Building a delegate therefore always obtains the repository, whether
    // or not the delegate uses it.
    return new OpenUserCardsDelegate(userCardRepositoryProvider.get(), textRepositoryProvider.get(), schedulersFactoryProvider.get(), currentUserInfoProvider.get());
  }

  public static OpenUserCardsDelegate_Factory create(
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new OpenUserCardsDelegate_Factory(userCardRepositoryProvider, textRepositoryProvider, schedulersFactoryProvider, currentUserInfoProvider);
  }

  public static OpenUserCardsDelegate newInstance(UserCardRepository userCardRepository,
      TextRepository textRepository, SchedulersFactory schedulersFactory,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new OpenUserCardsDelegate(userCardRepository, textRepository, schedulersFactory, currentUserInfoProvider);
  }
}
