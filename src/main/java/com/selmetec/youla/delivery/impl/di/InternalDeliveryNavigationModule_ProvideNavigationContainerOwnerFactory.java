/*
 * Supplies a NavigationContainerOwner by passing the NavigationContainer from containerProvider to
 * InternalDeliveryNavigationModule's provideNavigationContainerOwner. The ScopeMetadata marks the
 * binding as ActivityScope, so the component caches the owner per activity subcomponent instead of
 * this class doing so.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.navigation.NavigationContainer;
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class InternalDeliveryNavigationModule_ProvideNavigationContainerOwnerFactory implements Factory<NavigationContainerOwner> {
  /**
   * The container is fetched through a provider at get() time, not at construction.
   */
  private final Provider<NavigationContainer<?>> containerProvider;

  private InternalDeliveryNavigationModule_ProvideNavigationContainerOwnerFactory(
      Provider<NavigationContainer<?>> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public NavigationContainerOwner get() {
    // Calls containerProvider again on every call; whether the same container comes back depends
    // on how that provider is scoped.
    return provideNavigationContainerOwner(containerProvider.get());
  }

  /**
   * Only wraps the provider and does not call it, so creating the factory builds no container.
   */
  public static InternalDeliveryNavigationModule_ProvideNavigationContainerOwnerFactory create(
      Provider<NavigationContainer<?>> containerProvider) {
    return new InternalDeliveryNavigationModule_ProvideNavigationContainerOwnerFactory(containerProvider);
  }

  /**
   * Static entry point for callers that already hold a container and don't need a factory object.
   */
  public static NavigationContainerOwner provideNavigationContainerOwner(NavigationContainer<?> container) {
    // Throws NullPointerException if the module method returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(InternalDeliveryNavigationModule.INSTANCE.provideNavigationContainerOwner(container));
  }
}
