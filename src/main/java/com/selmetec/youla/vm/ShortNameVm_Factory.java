/*
 * Creates ShortNameVm objects from a user service, a resource provider and a schedulers factory.
 * Each is looked up from its javax.inject provider whenever get() is invoked and then handed to
 * newInstance.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortNameVm_Factory implements Factory<ShortNameVm> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ShortNameVm_Factory(Provider<UserService> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ShortNameVm get() {
    // The lookups run in the order user service, resources, schedulers, and a new ShortNameVm is
    // returned each time.
    return newInstance(userServiceProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get());
  }

  public static ShortNameVm_Factory create(Provider<UserService> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ShortNameVm_Factory(userServiceProvider, resourceProvider, schedulersFactoryProvider);
  }

  public static ShortNameVm newInstance(UserService userService, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory) {
    // Mirrors the ShortNameVm constructor argument for argument, so the two must change together.
    return new ShortNameVm(userService, resourceProvider, schedulersFactory);
  }
}
