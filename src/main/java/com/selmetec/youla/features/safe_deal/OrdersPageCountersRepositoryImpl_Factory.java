/*
 * Builds OrdersPageCountersRepositoryImpl for Dagger from three providers: one for the executors,
 * one for the content resolver and one for the counters repository. create() stores the providers.
 * Each get() asks every provider for its current value and passes the three, in that order, to
 * newInstance, which calls the constructor. Nothing is cached here, so each get() yields a new
 * repository.
 */
package com.selmetec.youla.features.safe_deal;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.repository.CountersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class OrdersPageCountersRepositoryImpl_Factory implements Factory<OrdersPageCountersRepositoryImpl> {
  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CountersRepository> countersRepositoryProvider;

  private OrdersPageCountersRepositoryImpl_Factory(Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersRepository> countersRepositoryProvider) {
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public OrdersPageCountersRepositoryImpl get() {
    // Dependencies are resolved on each call, not when the factory is built. Whatever a provider
    // returns at that moment goes into the next repository built.
    return newInstance(executorsProvider.get(), contentResolverProvider.get(), countersRepositoryProvider.get());
  }

  public static OrdersPageCountersRepositoryImpl_Factory create(
      Provider<YExecutors> executorsProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<CountersRepository> countersRepositoryProvider) {
    return new OrdersPageCountersRepositoryImpl_Factory(executorsProvider, contentResolverProvider, countersRepositoryProvider);
  }

  // Lets callers build the repository directly from values they already hold, without going
  // through the providers.
  public static OrdersPageCountersRepositoryImpl newInstance(YExecutors executors,
      ContentResolver contentResolver, CountersRepository countersRepository) {
    return new OrdersPageCountersRepositoryImpl(executors, contentResolver, countersRepository);
  }
}
