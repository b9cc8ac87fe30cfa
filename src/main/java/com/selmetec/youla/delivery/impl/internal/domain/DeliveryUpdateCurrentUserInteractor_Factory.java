/*
 * Supplies DeliveryUpdateCurrentUserInteractor objects to Dagger: the stored provider of
 * UserServiceProvider is resolved on each get(), and the result passes through newInstance into
 * the constructor, so every call builds a new interactor.
 */
package com.selmetec.youla.delivery.impl.internal.domain;

import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryUpdateCurrentUserInteractor_Factory implements Factory<DeliveryUpdateCurrentUserInteractor> {
  /**
   * Holds a provider of the UserServiceProvider rather than the value itself, so the dependency is
   * looked up again on every get().
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private DeliveryUpdateCurrentUserInteractor_Factory(
      Provider<UserServiceProvider> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DeliveryUpdateCurrentUserInteractor get() {
    return newInstance(userServiceProvider.get());
  }

  public static DeliveryUpdateCurrentUserInteractor_Factory create(
      Provider<UserServiceProvider> userServiceProvider) {
    return new DeliveryUpdateCurrentUserInteractor_Factory(userServiceProvider);
  }

  public static DeliveryUpdateCurrentUserInteractor newInstance(
      UserServiceProvider userServiceProvider) {
    return new DeliveryUpdateCurrentUserInteractor(userServiceProvider);
  }
}
