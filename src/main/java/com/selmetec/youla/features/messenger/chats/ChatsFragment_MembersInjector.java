/*
 * Sets the injected fields on a ChatsFragment instance it is handed, rather than creating the
 * fragment. create stores six providers. injectMembers first sets the base-class media picker
 * field through BaseFragment_MembersInjector, then assigns the five ChatsFragment fields through
 * the static inject methods, one field per method. Those static methods write the fields directly,
 * so the target fields must be non-private and reachable from this package. Each static method can
 * also be called on its own to set a single field.
 */
package com.selmetec.youla.features.messenger.chats;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.messenger.intent.MessengerActivityRunner;
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider;
import com.selmetec.youla.messenger.ui.chats.ChatsViewModel;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  /**
   * This field is kept as a provider so injectMembers can wrap it in a lazy handle instead of
   * resolving it at injection time.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ChatsViewModel> chatsViewModelProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MessengerActivityRunner> messengerActivityRunnerProvider;

  private final Provider<MessengerAnalyticsProvider> messengerAnalyticsProviderProvider;

  private final Provider<SettingsProvider> settingsProviderProvider;

  private ChatsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ChatsViewModel> chatsViewModelProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<MessengerActivityRunner> messengerActivityRunnerProvider,
      Provider<MessengerAnalyticsProvider> messengerAnalyticsProviderProvider,
      Provider<SettingsProvider> settingsProviderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.chatsViewModelProvider = chatsViewModelProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.messengerActivityRunnerProvider = messengerActivityRunnerProvider;
    this.messengerAnalyticsProviderProvider = messengerAnalyticsProviderProvider;
    this.settingsProviderProvider = settingsProviderProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ChatsViewModel> chatsViewModelProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<MessengerActivityRunner> messengerActivityRunnerProvider,
      Provider<MessengerAnalyticsProvider> messengerAnalyticsProviderProvider,
      Provider<SettingsProvider> settingsProviderProvider) {
    return new ChatsFragment_MembersInjector(androidMediaPickerDelegateProvider, chatsViewModelProvider, imageLoaderProvider, messengerActivityRunnerProvider, messengerAnalyticsProviderProvider, settingsProviderProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // DoubleCheck.lazy defers resolving the media picker delegate until the fragment first calls
    // get on the Lazy, then returns that same instance on later calls; the other five dependencies
    // are resolved immediately below.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each get here runs during injection, so a provider that fails makes injectMembers fail
    // before the fragment can use the fields. Fields are assigned in this order, and any set
    // before a throwing get stay set.
    injectChatsViewModel(instance, chatsViewModelProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMessengerActivityRunner(instance, messengerActivityRunnerProvider.get());
    injectMessengerAnalyticsProvider(instance, messengerAnalyticsProviderProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The value is assigned
   * without a null check, so a null from the provider ends up in the field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.messenger.chats.ChatsFragment.chatsViewModel")
  public static void injectChatsViewModel(ChatsFragment instance, ChatsViewModel chatsViewModel) {
    instance.chatsViewModel = chatsViewModel;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.messenger.chats.ChatsFragment.imageLoader")
  public static void injectImageLoader(ChatsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.messenger.chats.ChatsFragment.messengerActivityRunner")
  public static void injectMessengerActivityRunner(ChatsFragment instance,
      MessengerActivityRunner messengerActivityRunner) {
    instance.messengerActivityRunner = messengerActivityRunner;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.messenger.chats.ChatsFragment.messengerAnalyticsProvider")
  public static void injectMessengerAnalyticsProvider(ChatsFragment instance,
      MessengerAnalyticsProvider messengerAnalyticsProvider) {
    instance.messengerAnalyticsProvider = messengerAnalyticsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.messenger.chats.ChatsFragment.settingsProvider")
  public static void injectSettingsProvider(ChatsFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }
}
