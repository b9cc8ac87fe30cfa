/*
 * Dagger factory for ChatViewModel that holds one Provider for each of the five constructor
 * dependencies. Each get() call asks every provider for a value at that moment and builds a new
 * view model through newInstance. create() wraps the five providers into a factory, and
 * newInstance builds the model directly from values that are already resolved. The factory keeps
 * no view model of its own.
 */
package com.selmetec.youla.messenger.ui.chat;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.feed.contract.SettingsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SettingsProvider> settingsProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private ChatViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SettingsProvider> settingsProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are resolved on each call, not when the factory is built, and their order must
    // match the parameter order of newInstance.
    return newInstance(chatInteractorProvider.get(), chatMapperProvider.get(), myUserIdProvider.get(), schedulersFactoryProvider.get(), settingsProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SettingsProvider> settingsProvider) {
    return new ChatViewModel_Factory(chatInteractorProvider, chatMapperProvider, myUserIdProvider, schedulersFactoryProvider, settingsProvider);
  }

  public static ChatViewModel newInstance(ChatInteractor chatInteractor, ChatMapper chatMapper,
      MyUserIdProvider myUserIdProvider, SchedulersFactory schedulersFactory,
      SettingsProvider settingsProvider) {
    // Each argument goes to the ChatViewModel constructor in the order it was received, with
    // nothing else added.
    return new ChatViewModel(chatInteractor, chatMapper, myUserIdProvider, schedulersFactory, settingsProvider);
  }
}
