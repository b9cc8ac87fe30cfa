/*
 * Creates CountersVm objects for Dagger from four injected providers: executors, the counters
 * repository, the account manager and the channel manager. The static create method wraps the
 * providers in a factory. The get method resolves each provider once per call and delegates to
 * newInstance, which invokes the CountersVm constructor with the same argument order.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountersVm_Factory implements Factory<CountersVm> {
  private final Provider<YExecutors> executorsProvider;

  /**
   * The provider is typed to the concrete CountersRepositoryImpl class, so any replacement
   * repository must be that class or a subclass of it.
   */
  private final Provider<CountersRepositoryImpl> countersRepositoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  public CountersVm_Factory(Provider<YExecutors> executorsProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ChannelManager> channelManagerProvider) {
    this.executorsProvider = executorsProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
  }

  @Override
  public CountersVm get() {
    // Each call builds a separate CountersVm from a fresh round of provider lookups, in the order
    // executors, repository, account manager, channel manager.
    return newInstance(executorsProvider.get(), countersRepositoryProvider.get(), accountManagerProvider.get(), channelManagerProvider.get());
  }

  public static CountersVm_Factory create(Provider<YExecutors> executorsProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ChannelManager> channelManagerProvider) {
    return new CountersVm_Factory(executorsProvider, countersRepositoryProvider, accountManagerProvider, channelManagerProvider);
  }

  public static CountersVm newInstance(YExecutors executors,
      CountersRepositoryImpl countersRepository, YAccountManager accountManager,
      ChannelManager channelManager) {
    return new CountersVm(executors, countersRepository, accountManager, channelManager);
  }
}
