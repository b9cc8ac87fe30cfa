/*
 * Static setters that assign each injected dependency of PaymentSettingsActivity to its field by
 * direct access. accountManager must be set before onCreate, which reads the user from it and
 * finishes when there is none. The other dependencies are used later by the switch, info-row,
 * back-press and card-result handlers.
 */
package com.selmetec.youla.activities.settings;

import com.selmetec.youla.api.UserApi;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class PaymentSettingsActivity_MembersInjector {
  public static void injectAccountManager(PaymentSettingsActivity instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserApi(PaymentSettingsActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserService(PaymentSettingsActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSchedulersFactory(PaymentSettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectSupportLinkProvider(PaymentSettingsActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }
}
