/*
 * Creates ChatInteractor objects from six stored providers. No scope is recorded, and every get()
 * asks each provider for a value and builds a new ChatInteractor. Callers that need one shared
 * instance must keep it themselves. create() is the wiring entry point, and newInstance() builds
 * an interactor from ready objects.
 */
package com.selmetec.youla.messenger.ui.chat;

import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.messenger.providers.MessengerDBProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ChatSendingInteractor> chatSendingInteractorProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<MessengerDBProvider> messengerDbProvider;

  private final Provider<MyUserIdProvider> userIdProvider;

  private ChatInteractor_Factory(
      Provider<ChatSendingInteractor> chatSendingInteractorProvider,
      Provider<Locale> localeProvider,
      Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<MessengerDBProvider> messengerDbProvider,
      Provider<MyUserIdProvider> userIdProvider) {
    this.chatSendingInteractorProvider = chatSendingInteractorProvider;
    this.localeProvider = localeProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.messengerDbProvider = messengerDbProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ChatInteractor get() {
    // All six providers are resolved eagerly, in constructor order. If any of them throws, no
    // interactor is built. If the sending interactor comes from ChatSendingInteractor_Factory,
    // which caches nothing, each ChatInteractor gets its own sending interactor.
    return newInstance(chatSendingInteractorProvider.get(), localeProvider.get(), messengerApiProvider.get(), messengerDaoProvider.get(), messengerDbProvider.get(), userIdProvider.get());
  }

  public static ChatInteractor_Factory create(
      Provider<ChatSendingInteractor> chatSendingInteractorProvider,
      Provider<Locale> localeProvider,
      Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<MessengerDBProvider> messengerDbProvider,
      Provider<MyUserIdProvider> userIdProvider) {
    return new ChatInteractor_Factory(chatSendingInteractorProvider, localeProvider, messengerApiProvider, messengerDaoProvider, messengerDbProvider, userIdProvider);
  }

  public static ChatInteractor newInstance(ChatSendingInteractor chatSendingInteractor,
      Locale locale, MessengerApi messengerApi, MessengerDao messengerDao,
      MessengerDBProvider messengerDbProvider, MyUserIdProvider userIdProvider) {
    // messengerDbProvider and userIdProvider are plain objects here despite their Provider suffix.
    // Arguments go to the constructor in the same order as the parameters, with no null checks.
    return new ChatInteractor(chatSendingInteractor, locale, messengerApi, messengerDao, messengerDbProvider, userIdProvider);
  }
}
