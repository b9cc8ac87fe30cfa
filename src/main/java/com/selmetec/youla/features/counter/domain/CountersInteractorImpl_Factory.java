/*
 * Dagger factory for CountersInteractorImpl, holding one provider per constructor argument:
 * executors, the counters repository, an auth status provider and a channel manager. create stores
 * the four providers. get resolves each one and passes the values to newInstance, which calls the
 * constructor in that same argument order.
 */
package com.selmetec.youla.features.counter.domain;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersInteractorImpl_Factory implements Factory<CountersInteractorImpl> {
  /**
   * The four provider fields are fixed at construction and read on every get call.
   */
  private final Provider<YExecutors> executorsProvider;

  private final Provider<CountersRepositoryImpl> repositoryProvider;

  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  private CountersInteractorImpl_Factory(Provider<YExecutors> executorsProvider,
      Provider<CountersRepositoryImpl> repositoryProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<ChannelManager> channelManagerProvider) {
    this.executorsProvider = executorsProvider;
    this.repositoryProvider = repositoryProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
    this.channelManagerProvider = channelManagerProvider;
  }

  @Override
  public CountersInteractorImpl get() {
    // Providers are resolved left to right on each call, so every get builds a new interactor from
    // whatever the providers return at that moment.
    return newInstance(executorsProvider.get(), repositoryProvider.get(), authStatusProviderProvider.get(), channelManagerProvider.get());
  }

  public static CountersInteractorImpl_Factory create(Provider<YExecutors> executorsProvider,
      Provider<CountersRepositoryImpl> repositoryProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<ChannelManager> channelManagerProvider) {
    return new CountersInteractorImpl_Factory(executorsProvider, repositoryProvider, authStatusProviderProvider, channelManagerProvider);
  }

  /**
   * Builds the interactor directly from ready values, bypassing the providers.
   */
  public static CountersInteractorImpl newInstance(YExecutors executors,
      CountersRepositoryImpl repository, AuthStatusProvider authStatusProvider,
      ChannelManager channelManager) {
    return new CountersInteractorImpl(executors, repository, authStatusProvider, channelManager);
  }
}
