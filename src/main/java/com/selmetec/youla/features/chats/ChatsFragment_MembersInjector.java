/*
 * Field injection helpers for ChatsFragment. After the fragment instance exists, the container
 * calls each static method to assign one dependency straight into a package-visible field. The six
 * setters are independent and run in any order. None of them validates its argument. The fragment
 * can only rely on these fields once all six have run.
 */
package com.selmetec.youla.features.chats;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.messenger.intent.MessengerActivityRunner;
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider;
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegate;
import com.selmetec.youla.messenger.ui.chats.ChatsViewModel;

public final class ChatsFragment_MembersInjector {
  /**
   * The view model is assigned as an already built object, so its lifetime is decided by whoever
   * supplied it, not by the fragment.
   */
  public static void injectChatsViewModel(
      ChatsFragment instance, ChatsViewModel chatsViewModel) {
    instance.chatsViewModel = chatsViewModel;
  }

  public static void injectMessengerActivityRunner(
      ChatsFragment instance,
      MessengerActivityRunner messengerActivityRunner) {
    instance.messengerActivityRunner = messengerActivityRunner;
  }

  public static void injectMessengerAnalyticsProvider(
      ChatsFragment instance,
      MessengerAnalyticsProvider messengerAnalyticsProvider) {
    instance.messengerAnalyticsProvider = messengerAnalyticsProvider;
  }

  public static void injectMessengerImageLoaderDelegate(
      ChatsFragment instance,
      MessengerImageLoaderDelegate messengerImageLoaderDelegate) {
    instance.messengerImageLoaderDelegate = messengerImageLoaderDelegate;
  }

  /**
   * The fragment receives a plain ImageLoader alongside the messenger-specific image loader
   * delegate, and each lands in its own field.
   */
  public static void injectImageLoader(ChatsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSettingsProvider(
      ChatsFragment instance, SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }
}
