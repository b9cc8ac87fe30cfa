/*
 * Creates SubscribeInteractorImpl objects for Dagger from qualified SharedPreferences, the
 * SubscriptionService and YExecutors. The qualifier metadata names SubscriptionSharedPreferences,
 * so the preferences must come from the binding for that qualifier, such as the module factory
 * above, and not from some default preferences. get() resolves the three providers in order and
 * forwards them to newInstance without caching.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain;

import android.content.SharedPreferences;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.subscriptions.api.SubscriptionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.subscriptions.impl.di.SubscriptionSharedPreferences")
@DaggerGenerated
public final class SubscribeInteractorImpl_Factory implements Factory<SubscribeInteractorImpl> {
  /**
   * This dependency must carry the SubscriptionSharedPreferences qualifier, and an unqualified
   * SharedPreferences binding would not satisfy it.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SubscriptionService> serviceProvider;

  private final Provider<YExecutors> executorsProvider;

  private SubscribeInteractorImpl_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SubscriptionService> serviceProvider, Provider<YExecutors> executorsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public SubscribeInteractorImpl get() {
    return newInstance(preferencesProvider.get(), serviceProvider.get(), executorsProvider.get());
  }

  public static SubscribeInteractorImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<SubscriptionService> serviceProvider,
      Provider<YExecutors> executorsProvider) {
    return new SubscribeInteractorImpl_Factory(preferencesProvider, serviceProvider, executorsProvider);
  }

  /**
   * Takes plain values, so a direct caller can pass any SharedPreferences here. The qualifier
   * applies only when Dagger resolves the binding.
   */
  public static SubscribeInteractorImpl newInstance(SharedPreferences preferences,
      SubscriptionService service, YExecutors executors) {
    return new SubscribeInteractorImpl(preferences, service, executors);
  }
}
