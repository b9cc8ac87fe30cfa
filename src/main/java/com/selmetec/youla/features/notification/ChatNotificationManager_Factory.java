/*
 * Dagger factory for ChatNotificationManager, which takes nine dependencies: an AbConfigProvider,
 * the Application, a ResourceProvider, a NotificationManagerHelper, two NotificationGrouper
 * values, a TextRepository, a CurrentUserInfoProvider and a PushImageLoader. create stores the
 * nine providers. get() reads each of them once, in constructor order, and newInstance passes the
 * values straight to the constructor. Nothing is cached here, so each get() builds a new manager.
 */
package com.selmetec.youla.features.notification;

import android.app.Application;

import com.selmetec.youla.base.push.domain.interactor.load.PushImageLoader;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatNotificationManager_Factory implements Factory<ChatNotificationManager> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NotificationManagerHelper> notificationManagerHelperProvider;

  /**
   * First of two NotificationGrouper providers. Both have the same type, so only their position
   * keeps them apart, and swapping them would still compile.
   */
  private final Provider<NotificationGrouper> notificationGrouperProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * Feeds the eighth constructor argument, after the TextRepository and CurrentUserInfoProvider
   * values; notificationGrouperProvider feeds the fifth.
   */
  private final Provider<NotificationGrouper> pushGrouperProvider;

  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private ChatNotificationManager_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<Application> applicationProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<NotificationGrouper> pushGrouperProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    // Each provider is kept in its own field, and none of them is read until get() runs.
    this.abConfigProvider = abConfigProvider;
    this.applicationProvider = applicationProvider;
    this.resourceProvider = resourceProvider;
    this.notificationManagerHelperProvider = notificationManagerHelperProvider;
    this.notificationGrouperProvider = notificationGrouperProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.pushGrouperProvider = pushGrouperProvider;
    this.pushImageLoaderProvider = pushImageLoaderProvider;
  }

  @Override
  public ChatNotificationManager get() {
    // Reads all nine providers on every call, so each new manager gets whatever each provider
    // returns at that moment.
    return newInstance(abConfigProvider.get(), applicationProvider.get(), resourceProvider.get(), notificationManagerHelperProvider.get(), notificationGrouperProvider.get(), textRepositoryProvider.get(), currentUserInfoProvider.get(), pushGrouperProvider.get(), pushImageLoaderProvider.get());
  }

  public static ChatNotificationManager_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<NotificationGrouper> pushGrouperProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    // The private constructor makes create the only way to get this factory; the argument order
    // here mirrors the field order.
    return new ChatNotificationManager_Factory(abConfigProvider, applicationProvider, resourceProvider, notificationManagerHelperProvider, notificationGrouperProvider, textRepositoryProvider, currentUserInfoProvider, pushGrouperProvider, pushImageLoaderProvider);
  }

  public static ChatNotificationManager newInstance(AbConfigProvider abConfigProvider,
      Application application, ResourceProvider resourceProvider,
      NotificationManagerHelper notificationManagerHelper,
      NotificationGrouper notificationGrouper, TextRepository textRepository,
      CurrentUserInfoProvider currentUserInfoProvider, NotificationGrouper pushGrouper,
      PushImageLoader pushImageLoader) {
    return new ChatNotificationManager(abConfigProvider, application, resourceProvider, notificationManagerHelper, notificationGrouper, textRepository, currentUserInfoProvider, pushGrouper, pushImageLoader);
  }
}
