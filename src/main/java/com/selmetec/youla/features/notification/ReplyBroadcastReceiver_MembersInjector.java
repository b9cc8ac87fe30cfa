/*
 * Fills the six injected fields of a ReplyBroadcastReceiver: a ChatSendingInteractor, a
 * CountersRepositoryImpl, a ChatRepository, a SchedulersFactory, a NotificationGrouper and
 * PushAnalytics. create wraps the six providers. injectMembers reads each provider once and writes
 * the value through one static inject method per field. The fields are assigned directly from this
 * class, so they must stay visible within this package.
 */
package com.selmetec.youla.features.notification;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl;
import com.selmetec.youla.features.messenger.chat.ChatRepository;
import com.selmetec.youla.messenger.ui.chat.ChatSendingInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplyBroadcastReceiver_MembersInjector implements MembersInjector<ReplyBroadcastReceiver> {
  /**
   * There is one provider per injected field, and none is read until injectMembers runs.
   */
  private final Provider<ChatSendingInteractor> chatSendingInteractorProvider;

  private final Provider<CountersRepositoryImpl> countersRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<NotificationGrouper> notificationGrouperProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  /**
   * Private; create is the public entry point, and it returns the MembersInjector interface type.
   */
  private ReplyBroadcastReceiver_MembersInjector(
      Provider<ChatSendingInteractor> chatSendingInteractorProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    this.chatSendingInteractorProvider = chatSendingInteractorProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.notificationGrouperProvider = notificationGrouperProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
  }

  public static MembersInjector<ReplyBroadcastReceiver> create(
      Provider<ChatSendingInteractor> chatSendingInteractorProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    return new ReplyBroadcastReceiver_MembersInjector(chatSendingInteractorProvider, countersRepositoryProvider, chatRepositoryProvider, schedulersFactoryProvider, notificationGrouperProvider, pushAnalyticsProvider);
  }

  @Override
  public void injectMembers(ReplyBroadcastReceiver instance) {
    // The order here differs from the alphabetical order of the inject methods below. Each
    // provider is read once per injectMembers call, so injecting the same receiver again gives it
    // fresh values if the provider makes new ones.
    injectChatSendingInteractor(instance, chatSendingInteractorProvider.get());
    injectCountersRepository(instance, countersRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectNotificationGrouper(instance, notificationGrouperProvider.get());
    injectPushAnalytics(instance, pushAnalyticsProvider.get());
  }

  /**
   * The annotation records which field this method writes. There is no null check: whatever value
   * is given is stored, replacing any earlier one.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.notification.ReplyBroadcastReceiver.chatRepository")
  public static void injectChatRepository(ReplyBroadcastReceiver instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  /**
   * Public and static, so another caller can set this one field without going through the
   * injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.notification.ReplyBroadcastReceiver.chatSendingInteractor")
  public static void injectChatSendingInteractor(ReplyBroadcastReceiver instance,
      ChatSendingInteractor chatSendingInteractor) {
    instance.chatSendingInteractor = chatSendingInteractor;
  }

  /**
   * Takes the concrete CountersRepositoryImpl to match the field type, so the binding requested is
   * the one for that class.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.notification.ReplyBroadcastReceiver.countersRepository")
  public static void injectCountersRepository(ReplyBroadcastReceiver instance,
      CountersRepositoryImpl countersRepository) {
    instance.countersRepository = countersRepository;
  }

  /**
   * Stores whatever NotificationGrouper the graph supplies; nothing here goes through
   * NotificationGrouper.getInstance.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.notification.ReplyBroadcastReceiver.notificationGrouper")
  public static void injectNotificationGrouper(ReplyBroadcastReceiver instance,
      NotificationGrouper notificationGrouper) {
    instance.notificationGrouper = notificationGrouper;
  }

  /**
   * Same pattern as the other inject methods: one direct field assignment, tied to the field named
   * in the annotation.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.notification.ReplyBroadcastReceiver.pushAnalytics")
  public static void injectPushAnalytics(ReplyBroadcastReceiver instance,
      PushAnalytics pushAnalytics) {
    instance.pushAnalytics = pushAnalytics;
  }

  /**
   * Also a single direct assignment, with no check on the incoming SchedulersFactory.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.notification.ReplyBroadcastReceiver.schedulersFactory")
  public static void injectSchedulersFactory(ReplyBroadcastReceiver instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
