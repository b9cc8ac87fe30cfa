/*
 * Static helpers that write each dependency into the matching @Inject field of
 * PushNotificationSettingsActivity. They hold no state and can run in any order, but all four must
 * run before onCreate, which uses the account manager to show or hide the reset button and to load
 * the user.
 */
package com.selmetec.youla.activities.settings;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class PushNotificationSettingsActivity_MembersInjector {
  public static void injectResetCountersRepository(
      PushNotificationSettingsActivity instance,
      ResetCountersRepository resetCountersRepository) {
    instance.resetCountersRepository = resetCountersRepository;
  }

  public static void injectUserService(PushNotificationSettingsActivity instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectSchedulersFactory(PushNotificationSettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectAccountManager(PushNotificationSettingsActivity instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
