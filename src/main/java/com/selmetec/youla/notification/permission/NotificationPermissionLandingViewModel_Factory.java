/*
 * Builds NotificationPermissionLandingViewModel from the permission interactor, the permissions
 * manager and the app router. get draws one value from each stored provider and forwards them to
 * the view model constructor in that order. No scope is recorded, so each get creates a new view
 * model, which is then handed out through the view model factory the landing activity receives.
 */
package com.selmetec.youla.notification.permission;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionLandingViewModel_Factory implements Factory<NotificationPermissionLandingViewModel> {
  // The interactor binding is recorded as singleton. Where the component honours that, view models
  // share one interactor and the preferences it was built with.
  private final Provider<NotificationPermissionInteractor> interactorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<YAppRouter> routerProvider;

  public NotificationPermissionLandingViewModel_Factory(
      Provider<NotificationPermissionInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<YAppRouter> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NotificationPermissionLandingViewModel get() {
    // Providers are queried in interactor, permissions manager, router order. An exception from
    // any of them prevents the view model from being created.
    return newInstance(interactorProvider.get(), permissionsManagerProvider.get(), routerProvider.get());
  }

  public static NotificationPermissionLandingViewModel_Factory create(
      Provider<NotificationPermissionInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<YAppRouter> routerProvider) {
    return new NotificationPermissionLandingViewModel_Factory(interactorProvider, permissionsManagerProvider, routerProvider);
  }

  // For tests or callers holding resolved objects, so the view model can be built without
  // providers.
  public static NotificationPermissionLandingViewModel newInstance(
      NotificationPermissionInteractor interactor, PermissionsManager permissionsManager,
      YAppRouter router) {
    return new NotificationPermissionLandingViewModel(interactor, permissionsManager, router);
  }
}
