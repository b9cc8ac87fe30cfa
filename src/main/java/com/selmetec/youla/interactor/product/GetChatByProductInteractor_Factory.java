/*
 * Dagger factory for GetChatByProductInteractor: it keeps providers for the messenger DAO and the
 * messenger API, and each get() resolves both and passes them to the interactor's constructor
 * through newInstance.
 */
package com.selmetec.youla.interactor.product;

import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.db.dao.MessengerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatByProductInteractor_Factory implements Factory<GetChatByProductInteractor> {
  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  public GetChatByProductInteractor_Factory(Provider<MessengerDao> messengerDaoProvider,
      Provider<MessengerApi> messengerApiProvider) {
    this.messengerDaoProvider = messengerDaoProvider;
    this.messengerApiProvider = messengerApiProvider;
  }

  /**
   * Builds a new interactor on every call; whether the DAO and API instances are shared is decided
   * by the providers, not here.
   */
  @Override
  public GetChatByProductInteractor get() {
    return newInstance(messengerDaoProvider.get(), messengerApiProvider.get());
  }

  public static GetChatByProductInteractor_Factory create(
      Provider<MessengerDao> messengerDaoProvider, Provider<MessengerApi> messengerApiProvider) {
    return new GetChatByProductInteractor_Factory(messengerDaoProvider, messengerApiProvider);
  }

  /**
   * Constructs the interactor from values that are already resolved, without going through any
   * provider.
   */
  public static GetChatByProductInteractor newInstance(MessengerDao messengerDao,
      MessengerApi messengerApi) {
    return new GetChatByProductInteractor(messengerDao, messengerApi);
  }
}
