/*
 * Builds SubscribeInteractor objects for Dagger, passing the current SharedPreferences and
 * SubscriptionsRepository from their providers into a new instance on every get call; create is a
 * static shortcut for the constructor.
 */
package com.selmetec.youla.interactor.subscriptions;

import android.content.SharedPreferences;

import com.selmetec.youla.repository.subscriptions.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeInteractor_Factory implements Factory<SubscribeInteractor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public SubscribeInteractor_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public SubscribeInteractor get() {
    // Both providers are resolved per call, so the preferences and repository come from their
    // current bindings, with shared preferences listed first.
    return new SubscribeInteractor(sharedPreferencesProvider.get(), subscriptionsRepositoryProvider.get());
  }

  public static SubscribeInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    return new SubscribeInteractor_Factory(sharedPreferencesProvider, subscriptionsRepositoryProvider);
  }
}
