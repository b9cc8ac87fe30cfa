/*
 * Produces MyProfileScreenFactory objects for Dagger from one ResourceProvider provider. The get
 * method resolves that provider and delegates to newInstance, which calls the constructor.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileScreenFactory_Factory implements Factory<MyProfileScreenFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  public MyProfileScreenFactory_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MyProfileScreenFactory get() {
    // The provider is read on every call, and each call returns a new MyProfileScreenFactory.
    return newInstance(resourceProvider.get());
  }

  public static MyProfileScreenFactory_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new MyProfileScreenFactory_Factory(resourceProvider);
  }

  public static MyProfileScreenFactory newInstance(ResourceProvider resourceProvider) {
    return new MyProfileScreenFactory(resourceProvider);
  }
}
