/*
 * Builds CallsSettingsInteractor from four dependencies: a user service provider, a current-user
 * info provider, CallsSettingsAnalytics and a SchedulersFactory. create keeps one provider for
 * each. get resolves all four and hands them to newInstance, which calls the constructor in that
 * fixed order. The scope metadata is empty, so every get produces a new interactor with newly
 * resolved dependencies.
 */
package com.selmetec.youla.features.callssettings.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallsSettingsInteractor_Factory implements Factory<CallsSettingsInteractor> {
  /**
   * The four fields hold providers rather than values, so resolution is deferred until get and
   * repeated on each call.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<CallsSettingsAnalytics> analyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private CallsSettingsInteractor_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<CallsSettingsAnalytics> analyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public CallsSettingsInteractor get() {
    // Order matters: newInstance takes its arguments positionally, and swapping two providers of
    // different types would not compile, but the order must still follow the constructor.
    return newInstance(userServiceProvider.get(), currentUserInfoProvider.get(), analyticsProvider.get(), schedulersFactoryProvider.get());
  }

  public static CallsSettingsInteractor_Factory create(
      Provider<UserServiceProvider> userServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<CallsSettingsAnalytics> analyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new CallsSettingsInteractor_Factory(userServiceProvider, currentUserInfoProvider, analyticsProvider, schedulersFactoryProvider);
  }

  /**
   * Static constructor call for callers that already hold all four dependencies, such as tests or
   * hand-built graphs.
   */
  public static CallsSettingsInteractor newInstance(UserServiceProvider userServiceProvider,
      CurrentUserInfoProvider currentUserInfoProvider, CallsSettingsAnalytics analytics,
      SchedulersFactory schedulersFactory) {
    return new CallsSettingsInteractor(userServiceProvider, currentUserInfoProvider, analytics, schedulersFactory);
  }
}
