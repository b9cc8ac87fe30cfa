/*
 * Builds AuthInteractorImpl objects for a Dagger graph from seven injected providers. The
 * constructor, or the static create, only stores the providers. Each get() call then asks every
 * provider for its current value and passes the seven results to newInstance, which calls the
 * AuthInteractorImpl constructor. Nothing is cached here, so every get() returns a new object.
 * Whether the dependencies inside it are shared depends on how their own providers are scoped.
 */
package com.selmetec.youla.interactor.auth;

import com.selmetec.youla.analitycs.SettingsAnalytics;
import com.selmetec.youla.api.PhoneAuthApi;
import com.selmetec.youla.api.PhoneConfirmationApi;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractorImpl_Factory implements Factory<AuthInteractorImpl> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PhoneAuthApi> phoneAuthApiProvider;

  private final Provider<PhoneConfirmationApi> phoneConfirmationApiProvider;

  private final Provider<SettingsAnalytics> settingsAnalyticsProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * Only stores the providers and resolves none of them. A provider that would fail is therefore
   * not noticed until get() runs. The parameter order matches create, newInstance and the
   * AuthInteractorImpl constructor.
   */
  public AuthInteractorImpl_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserService> userServiceProvider, Provider<PhoneAuthApi> phoneAuthApiProvider,
      Provider<PhoneConfirmationApi> phoneConfirmationApiProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.userServiceProvider = userServiceProvider;
    this.phoneAuthApiProvider = phoneAuthApiProvider;
    this.phoneConfirmationApiProvider = phoneConfirmationApiProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AuthInteractorImpl get() {
    // Java evaluates these arguments left to right, so deviceIdProvider is resolved first and
    // abConfigProvider last. If any provider throws, the providers after it are not asked and no
    // AuthInteractorImpl is built.
    return newInstance(deviceIdProvider.get(), userServiceProvider.get(), phoneAuthApiProvider.get(), phoneConfirmationApiProvider.get(), settingsAnalyticsProvider.get(), accountManagerProvider.get(), abConfigProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory, with the same effect as
   * calling the constructor directly.
   */
  public static AuthInteractorImpl_Factory create(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserService> userServiceProvider, Provider<PhoneAuthApi> phoneAuthApiProvider,
      Provider<PhoneConfirmationApi> phoneConfirmationApiProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new AuthInteractorImpl_Factory(deviceIdProvider, userServiceProvider, phoneAuthApiProvider, phoneConfirmationApiProvider, settingsAnalyticsProvider, accountManagerProvider, abConfigProvider);
  }

  /**
   * Builds the object from values that are already resolved and skips the providers. Code that
   * already holds the dependencies can use it with the same argument order that get() uses.
   */
  public static AuthInteractorImpl newInstance(DeviceIdProvider deviceIdProvider,
      UserService userService, PhoneAuthApi phoneAuthApi,
      PhoneConfirmationApi phoneConfirmationApi, SettingsAnalytics settingsAnalytics,
      YAccountManager accountManager, AbConfigProvider abConfigProvider) {
    return new AuthInteractorImpl(deviceIdProvider, userService, phoneAuthApi, phoneConfirmationApi, settingsAnalytics, accountManager, abConfigProvider);
  }
}
