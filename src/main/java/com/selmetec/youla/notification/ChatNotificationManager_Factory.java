/*
 * Dagger factory for ChatNotificationManager. It keeps one provider for each of the six
 * constructor arguments and, on get, pulls a value from every provider and passes them to
 * newInstance. create builds a factory from the providers, and newInstance calls the constructor
 * directly with ready values.
 */
package com.selmetec.youla.notification;

import android.app.Application;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatNotificationManager_Factory implements Factory<ChatNotificationManager> {
  /**
   * Each field stays fixed for the factory's life; the values are fetched only when get is called.
   */
  private final Provider<Application> appProvider;

  private final Provider<ResourceProvider> rpProvider;

  private final Provider<NotificationManagerHelper> notificationManagerProvider;

  private final Provider<NotificationGrouper> ngProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public ChatNotificationManager_Factory(Provider<Application> appProvider,
      Provider<ResourceProvider> rpProvider,
      Provider<NotificationManagerHelper> notificationManagerProvider,
      Provider<NotificationGrouper> ngProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.appProvider = appProvider;
    this.rpProvider = rpProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.ngProvider = ngProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ChatNotificationManager get() {
    // The providers are asked in constructor order, and each call builds a new manager. Whether
    // the arguments are shared depends on how each provider is scoped.
    return newInstance(appProvider.get(), rpProvider.get(), notificationManagerProvider.get(), ngProvider.get(), imageLoaderProvider.get(), accountManagerProvider.get());
  }

  public static ChatNotificationManager_Factory create(Provider<Application> appProvider,
      Provider<ResourceProvider> rpProvider,
      Provider<NotificationManagerHelper> notificationManagerProvider,
      Provider<NotificationGrouper> ngProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<YAccountManager> accountManagerProvider) {
    // Returns a new factory on each call; no factory is cached.
    return new ChatNotificationManager_Factory(appProvider, rpProvider, notificationManagerProvider, ngProvider, imageLoaderProvider, accountManagerProvider);
  }

  public static ChatNotificationManager newInstance(Application app, ResourceProvider rp,
      NotificationManagerHelper notificationManager, NotificationGrouper ng,
      ImageLoader imageLoader, YAccountManager accountManager) {
    // Argument order must match the ChatNotificationManager constructor.
    return new ChatNotificationManager(app, rp, notificationManager, ng, imageLoader, accountManager);
  }
}
