/*
 * Dagger factory for OrdersPageCountersRepositoryImpl, which is built from YExecutors, a
 * ContentResolver and a CountersRepository. The constructor and create() store the three
 * providers. Each get() pulls one value from each provider and passes them to newInstance(), which
 * calls the constructor. Callers that already hold all three dependencies can call newInstance()
 * directly and skip the providers.
 */
package com.selmetec.youla.safe_deal;

import android.content.ContentResolver;

import com.selmetec.youla.data.repository.CountersRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersPageCountersRepositoryImpl_Factory implements Factory<OrdersPageCountersRepositoryImpl> {
  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> resolverProvider;

  private final Provider<CountersRepository> repositoryProvider;

  public OrdersPageCountersRepositoryImpl_Factory(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> resolverProvider, Provider<CountersRepository> repositoryProvider) {
    this.executorsProvider = executorsProvider;
    this.resolverProvider = resolverProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrdersPageCountersRepositoryImpl get() {
    // The providers are queried again on every call, and a new repository is built each time.
    // Whether the executors, resolver or counters repository are shared between these repositories
    // is decided by the providers, not by this factory.
    return newInstance(executorsProvider.get(), resolverProvider.get(), repositoryProvider.get());
  }

  public static OrdersPageCountersRepositoryImpl_Factory create(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> resolverProvider, Provider<CountersRepository> repositoryProvider) {
    return new OrdersPageCountersRepositoryImpl_Factory(executorsProvider, resolverProvider, repositoryProvider);
  }

  public static OrdersPageCountersRepositoryImpl newInstance(YExecutors executors,
      ContentResolver resolver, CountersRepository repository) {
    return new OrdersPageCountersRepositoryImpl(executors, resolver, repository);
  }
}
