/*
 * Supplies a MessengerNotificationsManager that MessengerModule builds around a ChatManager. The
 * factory is built with the module and a ChatManager Provider, through the constructor or
 * create(). Each get() resolves the ChatManager and passes it to the static method, which makes
 * the module call and refuses a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.providers.MessengerNotificationsManager;
import com.selmetec.youla.features.messenger.interactor.ChatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerNotificationsManagerFactory implements Factory<MessengerNotificationsManager> {
  private final MessengerModule module;

  /**
   * Resolved on every get(), so whatever ChatManager the Provider returns at that moment is the
   * one given to the module.
   */
  private final Provider<ChatManager> chatManagerProvider;

  public MessengerModule_ProvideMessengerNotificationsManagerFactory(MessengerModule module,
      Provider<ChatManager> chatManagerProvider) {
    this.module = module;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public MessengerNotificationsManager get() {
    return provideMessengerNotificationsManager(module, chatManagerProvider.get());
  }

  public static MessengerModule_ProvideMessengerNotificationsManagerFactory create(
      MessengerModule module,
      Provider<ChatManager> chatManagerProvider) {
    // Same effect as the constructor; no dependency is touched here.
    return new MessengerModule_ProvideMessengerNotificationsManagerFactory(module, chatManagerProvider);
  }

  public static MessengerNotificationsManager provideMessengerNotificationsManager(
      MessengerModule instance, ChatManager chatManager) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideMessengerNotificationsManager(chatManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
