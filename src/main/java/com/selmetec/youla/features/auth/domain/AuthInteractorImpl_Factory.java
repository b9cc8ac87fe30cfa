/*
 * Builds AuthInteractorImpl from seven dependencies: DeviceIdProvider, UserService, PhoneAuthApi,
 * PhoneConfirmationApi, CurrentUserInfoProvider, YAccountManager and AbConfigProvider. create
 * stores the seven providers. Each get resolves all of them eagerly, in constructor order, and
 * passes the instances to newInstance, which calls the constructor. No scope is recorded and no
 * instance is kept, so every get yields a new interactor.
 */
package com.selmetec.youla.features.auth.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.auth.data.PhoneAuthApi;
import com.selmetec.youla.features.auth.data.PhoneConfirmationApi;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.user.domain.UserService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AuthInteractorImpl_Factory implements Factory<AuthInteractorImpl> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * When backed by the unscoped PhoneAuthApi_Factory and PhoneConfirmationApi_Factory in this
   * package, these two providers build a new API object on each call.
   */
  private final Provider<PhoneAuthApi> phoneAuthApiProvider;

  private final Provider<PhoneConfirmationApi> phoneConfirmationApiProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private AuthInteractorImpl_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserService> userServiceProvider, Provider<PhoneAuthApi> phoneAuthApiProvider,
      Provider<PhoneConfirmationApi> phoneConfirmationApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.userServiceProvider = userServiceProvider;
    this.phoneAuthApiProvider = phoneAuthApiProvider;
    this.phoneConfirmationApiProvider = phoneConfirmationApiProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AuthInteractorImpl get() {
    // Seven provider calls happen before construction, and a failure in any one propagates so that
    // no interactor is created. When the two API providers come from those factories, resolving
    // them here also resolves their own RequestManager and ApiUrlProvider dependencies.
    return newInstance(deviceIdProvider.get(), userServiceProvider.get(), phoneAuthApiProvider.get(), phoneConfirmationApiProvider.get(), currentUserInfoProvider.get(), accountManagerProvider.get(), abConfigProvider.get());
  }

  public static AuthInteractorImpl_Factory create(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserService> userServiceProvider, Provider<PhoneAuthApi> phoneAuthApiProvider,
      Provider<PhoneConfirmationApi> phoneConfirmationApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new AuthInteractorImpl_Factory(deviceIdProvider, userServiceProvider, phoneAuthApiProvider, phoneConfirmationApiProvider, currentUserInfoProvider, accountManagerProvider, abConfigProvider);
  }

  /**
   * Parameter order, with DeviceIdProvider first and AbConfigProvider last, must match the
   * AuthInteractorImpl constructor. All seven types differ, so a swapped pair fails to compile
   * rather than passing the wrong object.
   */
  public static AuthInteractorImpl newInstance(DeviceIdProvider deviceIdProvider,
      UserService userService, PhoneAuthApi phoneAuthApi,
      PhoneConfirmationApi phoneConfirmationApi,
      CurrentUserInfoProvider currentUserInfoProvider, YAccountManager accountManager,
      AbConfigProvider abConfigProvider) {
    return new AuthInteractorImpl(deviceIdProvider, userService, phoneAuthApi, phoneConfirmationApi, currentUserInfoProvider, accountManager, abConfigProvider);
  }
}
