/*
 * Dagger factory for SubscribeInteractorImpl that pairs a SharedPreferences provider with a
 * SubscriptionsRepository provider. get() resolves both and forwards them, in that order, to
 * newInstance, which calls the implementation's constructor.
 */
package com.selmetec.youla.interactor.subscriptions;

import android.content.SharedPreferences;

import com.selmetec.youla.repository.subscriptions.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeInteractorImpl_Factory implements Factory<SubscribeInteractorImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public SubscribeInteractorImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  /**
   * Returns a new SubscribeInteractorImpl on each call; the bound providers decide which
   * SharedPreferences and which repository instance it receives.
   */
  @Override
  public SubscribeInteractorImpl get() {
    return newInstance(sharedPreferencesProvider.get(), subscriptionsRepositoryProvider.get());
  }

  public static SubscribeInteractorImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    return new SubscribeInteractorImpl_Factory(sharedPreferencesProvider, subscriptionsRepositoryProvider);
  }

  /**
   * Constructs the implementation directly from resolved values, bypassing the providers.
   */
  public static SubscribeInteractorImpl newInstance(SharedPreferences sharedPreferences,
      SubscriptionsRepository subscriptionsRepository) {
    return new SubscribeInteractorImpl(sharedPreferences, subscriptionsRepository);
  }
}
