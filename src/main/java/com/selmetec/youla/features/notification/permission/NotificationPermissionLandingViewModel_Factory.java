/*
 * Produces NotificationPermissionLandingViewModel instances from three dependencies: the
 * permission interactor, a PermissionsManager and the YAppRouter. create stores the providers, and
 * get resolves them in constructor order and passes them to newInstance. No instance is cached
 * between calls.
 */
package com.selmetec.youla.features.notification.permission;

import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionLandingViewModel_Factory implements Factory<NotificationPermissionLandingViewModel> {
  // The view model receives a PermissionsManager both directly and inside this interactor, which
  // takes one of its own through NotificationPermissionInteractor_Factory.
  private final Provider<NotificationPermissionInteractor> interactorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<YAppRouter> routerProvider;

  private NotificationPermissionLandingViewModel_Factory(
      Provider<NotificationPermissionInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<YAppRouter> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NotificationPermissionLandingViewModel get() {
    // The order must match the constructor parameters: interactor, permissions manager, router.
    // Every call builds a new view model.
    return newInstance(interactorProvider.get(), permissionsManagerProvider.get(), routerProvider.get());
  }

  public static NotificationPermissionLandingViewModel_Factory create(
      Provider<NotificationPermissionInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<YAppRouter> routerProvider) {
    return new NotificationPermissionLandingViewModel_Factory(interactorProvider, permissionsManagerProvider, routerProvider);
  }

  // Static, so code can construct the view model from ready objects without wrapping them in
  // providers.
  public static NotificationPermissionLandingViewModel newInstance(
      NotificationPermissionInteractor interactor, PermissionsManager permissionsManager,
      YAppRouter router) {
    return new NotificationPermissionLandingViewModel(interactor, permissionsManager, router);
  }
}
