/*
 * Builds DeliveryFlowRouter objects from three collaborators: a navigation container, its owner
 * and a location-choosing delegate. Each is pulled from its own provider at the moment get is
 * called. The static newInstance path lets a caller that already holds the three objects construct
 * a router without providers.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.navigation.NavigationContainer;
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotation records an activity scope, but this class does not cache: each get constructs a
 * new router. Any reuse of one router per activity has to come from whatever wraps this factory.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DeliveryFlowRouter_Factory implements Factory<DeliveryFlowRouter> {
  private final Provider<NavigationContainer<?>> navigationContainerProvider;

  private final Provider<NavigationContainerOwner> navigationContainerOwnerProvider;

  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private DeliveryFlowRouter_Factory(Provider<NavigationContainer<?>> navigationContainerProvider,
      Provider<NavigationContainerOwner> navigationContainerOwnerProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    this.navigationContainerProvider = navigationContainerProvider;
    this.navigationContainerOwnerProvider = navigationContainerOwnerProvider;
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
  }

  @Override
  public DeliveryFlowRouter get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one throws, those after it are not called and no router is built.
    return newInstance(navigationContainerProvider.get(), navigationContainerOwnerProvider.get(), chooseLocationDelegateProvider.get());
  }

  public static DeliveryFlowRouter_Factory create(
      Provider<NavigationContainer<?>> navigationContainerProvider,
      Provider<NavigationContainerOwner> navigationContainerOwnerProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    return new DeliveryFlowRouter_Factory(navigationContainerProvider, navigationContainerOwnerProvider, chooseLocationDelegateProvider);
  }

  /**
   * Builds directly from objects the caller already holds, with no provider calls. The argument
   * order must match the router's constructor.
   */
  public static DeliveryFlowRouter newInstance(NavigationContainer<?> navigationContainer,
      NavigationContainerOwner navigationContainerOwner,
      ChooseLocationDelegate chooseLocationDelegate) {
    return new DeliveryFlowRouter(navigationContainer, navigationContainerOwner, chooseLocationDelegate);
  }
}
