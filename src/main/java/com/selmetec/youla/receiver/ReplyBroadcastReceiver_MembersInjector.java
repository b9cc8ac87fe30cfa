/*
 * Static setters that fill the four dependency fields of a ReplyBroadcastReceiver: chat sending,
 * counters, notification grouping and push analytics. Each setter writes one field directly and
 * does not check its value, so a null argument is stored as null. The setters do not depend on
 * each other and can run in any order.
 */
package com.selmetec.youla.receiver;

import com.selmetec.youla.analitycs.PushAnalytics;
import com.selmetec.youla.messenger.ui.chat.ChatSendingInteractor;
import com.selmetec.youla.notification.NotificationGrouper;
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl;

public final class ReplyBroadcastReceiver_MembersInjector {
  public static void injectChatSendingInteractor(ReplyBroadcastReceiver instance,
      ChatSendingInteractor chatSendingInteractor) {
    instance.chatSendingInteractor = chatSendingInteractor;
  }

  public static void injectCountersRepository(ReplyBroadcastReceiver instance,
      CountersRepositoryImpl countersRepository) {
    instance.countersRepository = countersRepository;
  }

  public static void injectNotificationGrouper(ReplyBroadcastReceiver instance,
      NotificationGrouper notificationGrouper) {
    instance.notificationGrouper = notificationGrouper;
  }

  public static void injectPushAnalytics(ReplyBroadcastReceiver instance,
      PushAnalytics pushAnalytics) {
    instance.pushAnalytics = pushAnalytics;
  }
}
