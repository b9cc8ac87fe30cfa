/*
 * Builds the LoadUserInteractor by handing a UserService, an AppAlertManager, a TextRepository,
 * current user info and a UserProfileTracker to ManagerModule.provideLoadUserInteractor. create
 * captures providers for those five inputs and get resolves them, so the dependencies are not
 * produced until an interactor is requested. The static method makes the same module call with
 * ready values.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.user.domain.LoadUserInteractor;
import com.selmetec.youla.features.user.domain.UserService;
import com.selmetec.youla.features.user_profile.domain.UserProfileTracker;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is metadata only; the class holds no interactor, so every get call invokes the
 * module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ManagerModule_ProvideLoadUserInteractorFactory
    implements Factory<LoadUserInteractor> {
  private final ManagerModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<UserProfileTracker> userProfileTrackerProvider;

  /**
   * Private, so use create; the five providers are stored as passed, with no checks.
   */
  private ManagerModule_ProvideLoadUserInteractorFactory(
      ManagerModule module,
      Provider<UserService> userServiceProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.userProfileTrackerProvider = userProfileTrackerProvider;
  }

  @Override
  public LoadUserInteractor get() {
    // Providers are read in declaration order, UserService first and UserProfileTracker last. An
    // exception from any of them aborts the call before the module runs, and a null result
    // triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideLoadUserInteractor(
            userServiceProvider.get(),
            appAlertManagerProvider.get(),
            textRepositoryProvider.get(),
            currentUserInfoProvider.get(),
            userProfileTrackerProvider.get()));
  }

  /**
   * Only stores references; no provider is touched until get.
   */
  public static ManagerModule_ProvideLoadUserInteractorFactory create(
      ManagerModule module,
      Provider<UserService> userServiceProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider) {
    return new ManagerModule_ProvideLoadUserInteractorFactory(
        module,
        userServiceProvider,
        appAlertManagerProvider,
        textRepositoryProvider,
        currentUserInfoProvider,
        userProfileTrackerProvider);
  }

  /** Proxies {@link ManagerModule#provideLoadUserInteractor(UserService, AppAlertManager, TextRepository, CurrentUserInfoProvider, UserProfileTracker)}. */
  public static LoadUserInteractor provideLoadUserInteractor(
      ManagerModule instance,
      UserService userService,
      AppAlertManager appAlertManager,
      TextRepository textRepository,
      CurrentUserInfoProvider currentUserInfoProvider,
      UserProfileTracker userProfileTracker) {
    // The currentUserInfoProvider parameter here is a CurrentUserInfoProvider value, not a dagger
    // Provider, and is forwarded in fourth position.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoadUserInteractor(
            userService,
            appAlertManager,
            textRepository,
            currentUserInfoProvider,
            userProfileTracker));
  }
}
