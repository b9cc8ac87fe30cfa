/*
 * Builds DecrementSubscriptionGroupsCounterInteractorImpl objects for dependency injection from a
 * single Application provider. create wraps the provider once. Each later get call asks the
 * provider for the Application and passes it to newInstance, which runs the constructor.
 */
package com.selmetec.youla.features.subscriptions.domain;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DecrementSubscriptionGroupsCounterInteractorImpl_Factory implements Factory<DecrementSubscriptionGroupsCounterInteractorImpl> {
  /**
   * The provider is held instead of the Application itself, so the lookup happens when get runs,
   * not when the factory is created.
   */
  private final Provider<Application> applicationProvider;

  private DecrementSubscriptionGroupsCounterInteractorImpl_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DecrementSubscriptionGroupsCounterInteractorImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static DecrementSubscriptionGroupsCounterInteractorImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new DecrementSubscriptionGroupsCounterInteractorImpl_Factory(applicationProvider);
  }

  public static DecrementSubscriptionGroupsCounterInteractorImpl newInstance(
      Application application) {
    return new DecrementSubscriptionGroupsCounterInteractorImpl(application);
  }
}
