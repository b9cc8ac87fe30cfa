/*
 * Creates CallsSettingsInteractor objects from a UserService, a CallsSettingsAnalytics and a
 * YAccountManager. The three providers are stored at construction and queried in that order on
 * each get(). Their results go through newInstance to the interactor constructor, producing a new
 * interactor per call.
 */
package com.selmetec.youla.callssettings;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallsSettingsInteractor_Factory implements Factory<CallsSettingsInteractor> {
  private final Provider<UserService> userServiceProvider;

  /**
   * CallsSettingsViewModel_Factory also requests the analytics dependency. Whether both factories
   * receive the same object depends on how that provider is bound, not on this class.
   */
  private final Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public CallsSettingsInteractor_Factory(Provider<UserService> userServiceProvider,
      Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.callsSettingsAnalyticsProvider = callsSettingsAnalyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CallsSettingsInteractor get() {
    return newInstance(userServiceProvider.get(), callsSettingsAnalyticsProvider.get(), accountManagerProvider.get());
  }

  public static CallsSettingsInteractor_Factory create(
      Provider<UserService> userServiceProvider,
      Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new CallsSettingsInteractor_Factory(userServiceProvider, callsSettingsAnalyticsProvider, accountManagerProvider);
  }

  public static CallsSettingsInteractor newInstance(UserService userService,
      CallsSettingsAnalytics callsSettingsAnalytics, YAccountManager accountManager) {
    return new CallsSettingsInteractor(userService, callsSettingsAnalytics, accountManager);
  }
}
