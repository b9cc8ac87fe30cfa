/*
 * Assembles a CountersInteractorImpl from four dependencies: executors, the counters repository,
 * the auth status provider and the channel manager, each reached through its own Provider. The
 * constructor and create only store the providers, and nothing is resolved until get. get reads
 * all four providers and passes the results to newInstance, which calls the interactor's
 * constructor. The stored providers are the only state, so each get call yields a separate
 * interactor.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.repository.impl.CountersRepositoryImpl;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CountersInteractorImpl_Factory implements Factory<CountersInteractorImpl> {
  // The four provider fields are final and set once by the constructor. They are read only inside
  // get.
  private final Provider<YExecutors> executorsProvider;

  private final Provider<CountersRepositoryImpl> countersRepositoryProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  public CountersInteractorImpl_Factory(Provider<YExecutors> executorsProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ChannelManager> channelManagerProvider) {
    this.executorsProvider = executorsProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.authStatusProvider = authStatusProvider;
    this.channelManagerProvider = channelManagerProvider;
  }

  @Override
  public CountersInteractorImpl get() {
    // Java evaluates arguments left to right, so executors are resolved first and the channel
    // manager last. If any provider throws, the later ones are never asked and no interactor is
    // created.
    return newInstance(executorsProvider.get(), countersRepositoryProvider.get(), authStatusProvider.get(), channelManagerProvider.get());
  }

  // Equivalent to calling the constructor. The parameters are taken in the same order as the
  // fields.
  public static CountersInteractorImpl_Factory create(
      Provider<YExecutors> executorsProvider,
      Provider<CountersRepositoryImpl> countersRepositoryProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ChannelManager> channelManagerProvider) {
    return new CountersInteractorImpl_Factory(executorsProvider, countersRepositoryProvider, authStatusProvider, channelManagerProvider);
  }

  // The parameter order mirrors the CountersInteractorImpl constructor, so a change to that
  // constructor has to be matched here and in get.
  public static CountersInteractorImpl newInstance(YExecutors executors,
      CountersRepositoryImpl countersRepository, AuthStatusProvider authStatusProvider,
      ChannelManager channelManager) {
    return new CountersInteractorImpl(executors, countersRepository, authStatusProvider, channelManager);
  }
}
