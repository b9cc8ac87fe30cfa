/*
 * Builds a DecrementSubscriptionGroupsCounterInteractorImpl for Dagger from one dependency, the
 * Android Application. get() gets the application from its provider and constructs a new instance
 * through newInstance().
 */
package com.selmetec.youla.interactor.subscriptions;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DecrementSubscriptionGroupsCounterInteractorImpl_Factory implements Factory<DecrementSubscriptionGroupsCounterInteractorImpl> {
  private final Provider<Application> applicationProvider;

  public DecrementSubscriptionGroupsCounterInteractorImpl_Factory(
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

  /**
   * Lets a caller that already holds the Application build the object without going through a
   * provider.
   */
  public static DecrementSubscriptionGroupsCounterInteractorImpl newInstance(
      Application application) {
    return new DecrementSubscriptionGroupsCounterInteractorImpl(application);
  }
}
