/*
 * Creates ChatSendingInteractor objects from six stored providers, among them the image upload and
 * new chat interactors. Every get() resolves all six and constructs a new interactor. The class
 * keeps no instance, since no scope is recorded. create() captures the providers, and get() goes
 * through newInstance(), the same direct constructor path other code can call.
 */
package com.selmetec.youla.messenger.ui.chat;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor;
import com.selmetec.youla.messenger.interactor.MessengerNewChatInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatSendingInteractor_Factory implements Factory<ChatSendingInteractor> {
  private final Provider<MessengerApi> apiProvider;

  private final Provider<MessengerDao> daoProvider;

  private final Provider<MessengerImageUploadInteractor> imageUploadInteractorProvider;

  /**
   * MessengerNewChatInteractor_Factory records the singleton scope for this type. The new chat
   * interactor may therefore be shared between sending interactors, while each sending interactor
   * built here is new.
   */
  private final Provider<MessengerNewChatInteractor> newChatInteractorProvider;

  private final Provider<MyUserIdProvider> userIdProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ChatSendingInteractor_Factory(
      Provider<MessengerApi> apiProvider,
      Provider<MessengerDao> daoProvider,
      Provider<MessengerImageUploadInteractor> imageUploadInteractorProvider,
      Provider<MessengerNewChatInteractor> newChatInteractorProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.imageUploadInteractorProvider = imageUploadInteractorProvider;
    this.newChatInteractorProvider = newChatInteractorProvider;
    this.userIdProvider = userIdProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ChatSendingInteractor get() {
    // Providers are called in constructor order on every get(). An exception from any of them
    // stops the build before the constructor runs.
    return newInstance(apiProvider.get(), daoProvider.get(), imageUploadInteractorProvider.get(), newChatInteractorProvider.get(), userIdProvider.get(), schedulersFactoryProvider.get());
  }

  public static ChatSendingInteractor_Factory create(
      Provider<MessengerApi> apiProvider,
      Provider<MessengerDao> daoProvider,
      Provider<MessengerImageUploadInteractor> imageUploadInteractorProvider,
      Provider<MessengerNewChatInteractor> newChatInteractorProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ChatSendingInteractor_Factory(apiProvider, daoProvider, imageUploadInteractorProvider, newChatInteractorProvider, userIdProvider, schedulersFactoryProvider);
  }

  public static ChatSendingInteractor newInstance(MessengerApi api, MessengerDao dao,
      MessengerImageUploadInteractor imageUploadInteractor,
      MessengerNewChatInteractor newChatInteractor, MyUserIdProvider userIdProvider,
      SchedulersFactory schedulersFactory) {
    // Both interactors arrive as ready objects, not providers or Lazy wrappers, so they are
    // created before the sending interactor is.
    return new ChatSendingInteractor(api, dao, imageUploadInteractor, newChatInteractor, userIdProvider, schedulersFactory);
  }
}
