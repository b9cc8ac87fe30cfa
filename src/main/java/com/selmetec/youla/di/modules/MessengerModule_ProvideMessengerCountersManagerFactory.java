/*
 * Supplies a MessengerCountersManager from MessengerModule, using a CountersRepository resolved
 * from its Provider on each get(). The static provideMessengerCountersManager makes the module
 * call and applies the non-null check. Both the Provider path and direct callers go through it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.providers.MessengerCountersManager;
import com.selmetec.youla.data.repository.CountersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerCountersManagerFactory implements Factory<MessengerCountersManager> {
  private final MessengerModule module;

  private final Provider<CountersRepository> countersRepositoryProvider;

  public MessengerModule_ProvideMessengerCountersManagerFactory(MessengerModule module,
      Provider<CountersRepository> countersRepositoryProvider) {
    this.module = module;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public MessengerCountersManager get() {
    // No result is cached, so each call yields whatever the module builds at that moment.
    return provideMessengerCountersManager(module, countersRepositoryProvider.get());
  }

  public static MessengerCountersManager provideMessengerCountersManager(
      MessengerModule instance, CountersRepository countersRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideMessengerCountersManager(countersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
