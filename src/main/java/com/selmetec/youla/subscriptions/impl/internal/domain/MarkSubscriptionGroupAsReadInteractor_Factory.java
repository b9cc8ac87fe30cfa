/*
 * Produces MarkSubscriptionGroupAsReadInteractor objects for Dagger by combining the
 * SubscriptionGroupApi with a DecrementSubscriptionGroupsCounterInteractor. get() resolves the api
 * first and the counter interactor second, then builds the interactor through newInstance. Nothing
 * is cached, so each call yields a new interactor wired to whatever instances the two providers
 * return at that moment.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain;

import com.selmetec.youla.subscriptions.impl.dependencies.DecrementSubscriptionGroupsCounterInteractor;
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionGroupApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkSubscriptionGroupAsReadInteractor_Factory implements Factory<MarkSubscriptionGroupAsReadInteractor> {
  private final Provider<SubscriptionGroupApi> apiProvider;

  /**
   * Held as a provider and not as an instance, so the counter interactor is looked up on each
   * get(). If its binding is unscoped, different interactors may receive different counter
   * instances.
   */
  private final Provider<DecrementSubscriptionGroupsCounterInteractor> decrementCounterInteractorProvider;

  private MarkSubscriptionGroupAsReadInteractor_Factory(
      Provider<SubscriptionGroupApi> apiProvider,
      Provider<DecrementSubscriptionGroupsCounterInteractor> decrementCounterInteractorProvider) {
    this.apiProvider = apiProvider;
    this.decrementCounterInteractorProvider = decrementCounterInteractorProvider;
  }

  @Override
  public MarkSubscriptionGroupAsReadInteractor get() {
    return newInstance(apiProvider.get(), decrementCounterInteractorProvider.get());
  }

  public static MarkSubscriptionGroupAsReadInteractor_Factory create(
      Provider<SubscriptionGroupApi> apiProvider,
      Provider<DecrementSubscriptionGroupsCounterInteractor> decrementCounterInteractorProvider) {
    return new MarkSubscriptionGroupAsReadInteractor_Factory(apiProvider, decrementCounterInteractorProvider);
  }

  /**
   * This static entry skips the providers entirely and serves callers that already hold both
   * collaborators.
   */
  public static MarkSubscriptionGroupAsReadInteractor newInstance(SubscriptionGroupApi api,
      DecrementSubscriptionGroupsCounterInteractor decrementCounterInteractor) {
    return new MarkSubscriptionGroupAsReadInteractor(api, decrementCounterInteractor);
  }
}
