/*
 * Builds GetChatByProductInteractor objects for Dagger from a MessengerDao provider and a
 * MessengerApi provider. create stores both, and get reads one value from each and passes them to
 * newInstance in the order the interactor's constructor takes them, dao first, then api.
 */
package com.selmetec.youla.features.product.details.domain;

import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.db.dao.MessengerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetChatByProductInteractor_Factory implements Factory<GetChatByProductInteractor> {
  // Both providers are held for the factory's lifetime and consulted again on each get, so no
  // interactor is cached here.
  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private GetChatByProductInteractor_Factory(Provider<MessengerDao> messengerDaoProvider,
      Provider<MessengerApi> messengerApiProvider) {
    this.messengerDaoProvider = messengerDaoProvider;
    this.messengerApiProvider = messengerApiProvider;
  }

  @Override
  public GetChatByProductInteractor get() {
    return newInstance(messengerDaoProvider.get(), messengerApiProvider.get());
  }

  public static GetChatByProductInteractor_Factory create(
      Provider<MessengerDao> messengerDaoProvider, Provider<MessengerApi> messengerApiProvider) {
    return new GetChatByProductInteractor_Factory(messengerDaoProvider, messengerApiProvider);
  }

  // Builds the interactor straight from a dao and api already in hand.
  public static GetChatByProductInteractor newInstance(MessengerDao messengerDao,
      MessengerApi messengerApi) {
    return new GetChatByProductInteractor(messengerDao, messengerApi);
  }
}
