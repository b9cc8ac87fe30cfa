/*
 * Supplies SingleOrderService, which takes two OrderApi values plus YExecutors, the
 * ContentResolver, a MessengerDao and a ResetCountersRepository. create stores six providers. get
 * resolves each of them once per call, in constructor order, and passes the results to
 * newInstance. No service is cached, so every get returns a new instance.
 */
package com.selmetec.youla.features.order.data;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.features.counter.data.ResetCountersRepository;
import com.selmetec.youla.messenger.db.dao.MessengerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleOrderService_Factory implements Factory<SingleOrderService> {
  // One of two distinct providers of the same OrderApi type. Whether they yield one shared object
  // or two depends on the bindings behind them, not on this factory.
  private final Provider<OrderApi> apiProvider;

  private final Provider<OrderApi> secondApiProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> resolverProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<ResetCountersRepository> repositoryProvider;

  private SingleOrderService_Factory(Provider<OrderApi> apiProvider,
      Provider<OrderApi> secondApiProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> resolverProvider, Provider<MessengerDao> messengerDaoProvider,
      Provider<ResetCountersRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.secondApiProvider = secondApiProvider;
    this.executorsProvider = executorsProvider;
    this.resolverProvider = resolverProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SingleOrderService get() {
    // The two OrderApi providers are queried separately, apiProvider first and then
    // secondApiProvider. This order decides which value becomes the constructor's first argument.
    return newInstance(apiProvider.get(), secondApiProvider.get(), executorsProvider.get(), resolverProvider.get(), messengerDaoProvider.get(), repositoryProvider.get());
  }

  public static SingleOrderService_Factory create(Provider<OrderApi> apiProvider,
      Provider<OrderApi> secondApiProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> resolverProvider, Provider<MessengerDao> messengerDaoProvider,
      Provider<ResetCountersRepository> repositoryProvider) {
    return new SingleOrderService_Factory(apiProvider, secondApiProvider, executorsProvider, resolverProvider, messengerDaoProvider, repositoryProvider);
  }

  // Despite the parameter names, these arguments are already resolved objects, passed straight to
  // the constructor in the same order.
  public static SingleOrderService newInstance(OrderApi apiProvider, OrderApi secondApiProvider,
      YExecutors executorsProvider, ContentResolver resolverProvider,
      MessengerDao messengerDaoProvider, ResetCountersRepository repositoryProvider) {
    return new SingleOrderService(apiProvider, secondApiProvider, executorsProvider, resolverProvider, messengerDaoProvider, repositoryProvider);
  }
}
