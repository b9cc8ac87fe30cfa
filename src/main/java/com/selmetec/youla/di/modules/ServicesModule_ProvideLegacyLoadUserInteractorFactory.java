/*
 * Supplies the LoadUserInteractor binding. It resolves a user service, an app alert manager, a
 * text repository, an account manager and a profile tracker, then passes them to
 * ServicesModule.provideLegacyLoadUserInteractor. create only records the providers. Each get()
 * resolves them afresh and goes through the static helper, which rejects a null from the module.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.interactor.user.LoadUserInteractor;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.performance.UserProfileTracker;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata: the binding is unscoped, so every request through get() calls the module
 * again instead of reusing an earlier interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideLegacyLoadUserInteractorFactory implements Factory<LoadUserInteractor> {
  private final ServicesModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  // Like the other providers, this is resolved on each get(), so the tracker passed in follows the
  // scope of its own binding, not this one.
  private final Provider<UserProfileTracker> trackerProvider;

  private ServicesModule_ProvideLegacyLoadUserInteractorFactory(ServicesModule module,
      Provider<UserService> userServiceProvider, Provider<AppAlertManager> appAlertManagerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<UserProfileTracker> trackerProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoadUserInteractor get() {
    // Arguments are evaluated left to right, from user service to tracker. A throw from an earlier
    // provider means the later ones are never asked and no interactor is built.
    return provideLegacyLoadUserInteractor(module, userServiceProvider.get(), appAlertManagerProvider.get(), textRepositoryProvider.get(), accountManagerProvider.get(), trackerProvider.get());
  }

  public static ServicesModule_ProvideLegacyLoadUserInteractorFactory create(ServicesModule module,
      Provider<UserService> userServiceProvider, Provider<AppAlertManager> appAlertManagerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<UserProfileTracker> trackerProvider) {
    return new ServicesModule_ProvideLegacyLoadUserInteractorFactory(module, userServiceProvider, appAlertManagerProvider, textRepositoryProvider, accountManagerProvider, trackerProvider);
  }

  public static LoadUserInteractor provideLegacyLoadUserInteractor(ServicesModule instance,
      UserService userService, AppAlertManager appAlertManager, TextRepository textRepository,
      YAccountManager accountManager, UserProfileTracker tracker) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this helper never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyLoadUserInteractor(userService, appAlertManager, textRepository, accountManager, tracker));
  }
}
