/*
 * Supplies a DecrementSubscriptionGroupsCounterInteractor to the Dagger graph from an Application.
 * A caller obtains an instance through create, and each get then resolves the Application and
 * passes it to the static helper. The helper delegates to SubscriptionsGroupModule and rejects a
 * null result. No scope is recorded, and the class keeps no instance of its own.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.interactor.subscriptions.DecrementSubscriptionGroupsCounterInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class SubscriptionsGroupModule_DecrementSubscriptionGroupsCounterInteractorFactory implements Factory<DecrementSubscriptionGroupsCounterInteractor> {
  // Resolved lazily, only when get runs, not when this factory is built.
  private final Provider<Application> applicationProvider;

  public SubscriptionsGroupModule_DecrementSubscriptionGroupsCounterInteractorFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DecrementSubscriptionGroupsCounterInteractor get() {
    return decrementSubscriptionGroupsCounterInteractor(applicationProvider.get());
  }

  public static SubscriptionsGroupModule_DecrementSubscriptionGroupsCounterInteractorFactory create(
      Provider<Application> applicationProvider) {
    return new SubscriptionsGroupModule_DecrementSubscriptionGroupsCounterInteractorFactory(applicationProvider);
  }

  // Also callable directly with an existing Application, bypassing the provider; a null result
  // from the module throws NullPointerException through checkNotNullFromProvides.
  public static DecrementSubscriptionGroupsCounterInteractor decrementSubscriptionGroupsCounterInteractor(
      Application application) {
    return Preconditions.checkNotNullFromProvides(SubscriptionsGroupModule.decrementSubscriptionGroupsCounterInteractor(application));
  }
}
