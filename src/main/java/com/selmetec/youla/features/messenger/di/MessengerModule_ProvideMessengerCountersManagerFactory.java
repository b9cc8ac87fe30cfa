/*
 * Supplies a MessengerCountersManager by fetching a CountersRepository and passing it to
 * MessengerModule.provideMessengerCountersManager. Because the constructor is private, instances
 * come from create. get resolves the repository on each call and hands it to the static helper,
 * which calls the module and rejects a null result.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.data.repository.CountersRepository;
import com.selmetec.youla.messenger.providers.MessengerCountersManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerCountersManagerFactory implements Factory<MessengerCountersManager> {
  private final MessengerModule module;

  private final Provider<CountersRepository> countersRepositoryProvider;

  private MessengerModule_ProvideMessengerCountersManagerFactory(MessengerModule module,
      Provider<CountersRepository> countersRepositoryProvider) {
    this.module = module;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public MessengerCountersManager get() {
    // The repository lookup happens before the module call, so a failure in the repository
    // provider stops the whole get.
    return provideMessengerCountersManager(module, countersRepositoryProvider.get());
  }

  public static MessengerModule_ProvideMessengerCountersManagerFactory create(
      MessengerModule module, Provider<CountersRepository> countersRepositoryProvider) {
    return new MessengerModule_ProvideMessengerCountersManagerFactory(module, countersRepositoryProvider);
  }

  public static MessengerCountersManager provideMessengerCountersManager(MessengerModule instance,
      CountersRepository countersRepository) {
    // A null from the module method is reported as a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerCountersManager(countersRepository));
  }
}
