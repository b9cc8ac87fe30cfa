/*
 * Builds ChannelBundle objects for a Dagger graph. The factory keeps one provider for each of the
 * nine constructor dependencies and resolves them only when get is called. create wraps the
 * providers into a factory. newInstance is the plain constructor path that get delegates to, and
 * it can also be called directly with ready-made values. The providers are the only state, and
 * they are never changed after construction. Because get asks every provider anew, whether a
 * dependency is shared or fresh is decided by the provider that was passed in, not here.
 */
package com.selmetec.youla.channels.bundle;

import android.app.Application;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.channels.mapper.CentrifugeEventMapper;
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl;
import com.selmetec.youla.features.messenger.chat.ChatRepository;
import com.selmetec.youla.features.messenger.interactor.ChatManager;
import com.selmetec.youla.features.notification.ChatNotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelBundle_Factory implements Factory<ChannelBundle> {
  /**
   * There is one provider per ChannelBundle constructor argument, stored in the same order the
   * constructor takes them. Each is set once in the constructor and read only by get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CentrifugeEventMapper> centrifugeEventMapperProvider;

  private final Provider<ChatNotificationManager> chatNotificationManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<CountersRepositoryImpl> countersRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. It just stores the
   * providers without calling them, so no dependency is built until get runs.
   */
  private ChannelBundle_Factory(Provider<Application> applicationProvider,
      Provider<Storage> storageProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<CentrifugeEventMapper> centrifugeEventMapperProvider,
      Provider<ChatNotificationManager> chatNotificationManagerProvider,
      Provider<ChatManager> chatManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.storageProvider = storageProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.centrifugeEventMapperProvider = centrifugeEventMapperProvider;
    this.chatNotificationManagerProvider = chatNotificationManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.executorsProvider = executorsProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public ChannelBundle get() {
    // Each call pulls a value from all nine providers in constructor order and returns a new
    // ChannelBundle. Nothing is cached here, so two calls yield two distinct bundles unless a
    // scope around this factory holds one.
    return newInstance(applicationProvider.get(), storageProvider.get(), chatRepositoryProvider.get(), centrifugeEventMapperProvider.get(), chatNotificationManagerProvider.get(), chatManagerProvider.get(), executorsProvider.get(), pushAnalyticsProvider.get(), countersRepositoryProvider.get());
  }

  /**
   * This static entry point takes the same nine providers as the constructor, in the same order,
   * and returns a fresh factory on every call.
   */
  public static ChannelBundle_Factory create(Provider<Application> applicationProvider,
      Provider<Storage> storageProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<CentrifugeEventMapper> centrifugeEventMapperProvider,
      Provider<ChatNotificationManager> chatNotificationManagerProvider,
      Provider<ChatManager> chatManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider) {
    return new ChannelBundle_Factory(applicationProvider, storageProvider, chatRepositoryProvider, centrifugeEventMapperProvider, chatNotificationManagerProvider, chatManagerProvider, executorsProvider, pushAnalyticsProvider, countersRepositoryProvider);
  }

  /**
   * The arguments are passed positionally to ChannelBundle's constructor. get relies on this
   * parameter order matching the order in which it reads its providers.
   */
  public static ChannelBundle newInstance(Application application, Storage storage,
      ChatRepository chatRepository, CentrifugeEventMapper centrifugeEventMapper,
      ChatNotificationManager chatNotificationManager, ChatManager chatManager,
      YExecutors executors, PushAnalytics pushAnalytics,
      CountersRepositoryImpl countersRepository) {
    return new ChannelBundle(application, storage, chatRepository, centrifugeEventMapper, chatNotificationManager, chatManager, executors, pushAnalytics, countersRepository);
  }
}
