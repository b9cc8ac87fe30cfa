/*
 * Supplies a MessengerNotificationsManager by fetching a ChatManager and passing it to
 * MessengerModule.provideMessengerNotificationsManager. create builds the factory. get resolves
 * the ChatManager on every call and hands it to the static helper, which calls the module and
 * rejects a null result.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.features.messenger.interactor.ChatManager;
import com.selmetec.youla.messenger.providers.MessengerNotificationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerNotificationsManagerFactory implements Factory<MessengerNotificationsManager> {
  private final MessengerModule module;

  /**
   * Queried only when get runs, so creating the factory does not create a ChatManager.
   */
  private final Provider<ChatManager> chatManagerProvider;

  private MessengerModule_ProvideMessengerNotificationsManagerFactory(MessengerModule module,
      Provider<ChatManager> chatManagerProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public MessengerNotificationsManager get() {
    // The ChatManager is fetched at call time, so each result is built from whatever the provider
    // returns at that moment.
    return provideMessengerNotificationsManager(module, chatManagerProvider.get());
  }

  public static MessengerModule_ProvideMessengerNotificationsManagerFactory create(
      MessengerModule module, Provider<ChatManager> chatManagerProvider) {
    return new MessengerModule_ProvideMessengerNotificationsManagerFactory(module, chatManagerProvider);
  }

  public static MessengerNotificationsManager provideMessengerNotificationsManager(
      MessengerModule instance, ChatManager chatManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerNotificationsManager(chatManager));
  }
}
