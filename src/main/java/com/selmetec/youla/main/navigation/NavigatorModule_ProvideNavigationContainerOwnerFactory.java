/*
 * Wraps the main navigation container in a NavigationContainerOwner through NavigatorModule's
 * singleton instance. No scope name is recorded, so every get asks the container provider again
 * and builds a new owner around whatever container it returns. Whether owners share one container
 * therefore depends on that provider handing back the same instance. The MainNavigator qualifier
 * name is listed for this binding.
 */
package com.selmetec.youla.main.navigation;

import com.selmetec.youla.navigation.NavigationContainer;
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.main.navigation.MainNavigator")
@DaggerGenerated
public final class NavigatorModule_ProvideNavigationContainerOwnerFactory implements Factory<NavigationContainerOwner> {
  private final Provider<NavigationContainer<?>> navigationContainerProvider;

  private NavigatorModule_ProvideNavigationContainerOwnerFactory(
      Provider<NavigationContainer<?>> navigationContainerProvider) {
    this.navigationContainerProvider = navigationContainerProvider;
  }

  @Override
  public NavigationContainerOwner get() {
    return provideNavigationContainerOwner(navigationContainerProvider.get());
  }

  public static NavigatorModule_ProvideNavigationContainerOwnerFactory create(
      Provider<NavigationContainer<?>> navigationContainerProvider) {
    return new NavigatorModule_ProvideNavigationContainerOwnerFactory(navigationContainerProvider);
  }

  public static NavigationContainerOwner provideNavigationContainerOwner(
      NavigationContainer<?> navigationContainer) {
    // A null owner from the module makes checkNotNullFromProvides throw instead of passing null on
    // to the owner's consumers.
    return Preconditions.checkNotNullFromProvides(NavigatorModule.INSTANCE.provideNavigationContainerOwner(navigationContainer));
  }
}
