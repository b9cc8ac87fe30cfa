/*
 * Assembles SingleOrderService instances from six dependencies: an OrderApi, a YRequestManager, a
 * YExecutors, a ContentResolver, a MessengerDao and a ResetCountersRepository. The factory only
 * stores their providers. get() resolves all six in that order and passes the values through
 * newInstance to the SingleOrderService constructor, returning a new object on each call. create
 * and newInstance are the static forms of the factory constructor and the service constructor.
 */
package com.selmetec.youla.services;

import android.content.ContentResolver;

import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleOrderService_Factory implements Factory<SingleOrderService> {
  /**
   * Supplies the OrderApi that newInstance passes on as networkApi. It is a dependency like the
   * others, resolved through its provider rather than built here.
   */
  private final Provider<OrderApi> networkApiProvider;

  private final Provider<YRequestManager> rManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  public SingleOrderService_Factory(
      Provider<OrderApi> networkApiProvider,
      Provider<YRequestManager> rManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    this.networkApiProvider = networkApiProvider;
    this.rManagerProvider = rManagerProvider;
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
  }

  @Override
  public SingleOrderService get() {
    // All six providers are resolved before the constructor runs. If resolving any one of them
    // throws, no SingleOrderService is created. The arguments follow the constructor's declared
    // order.
    return newInstance(networkApiProvider.get(), rManagerProvider.get(), executorsProvider.get(), contentResolverProvider.get(), messengerDaoProvider.get(), resetCountersRepositoryProvider.get());
  }

  public static SingleOrderService_Factory create(Provider<OrderApi> networkApiProvider,
      Provider<YRequestManager> rManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider) {
    return new SingleOrderService_Factory(networkApiProvider, rManagerProvider, executorsProvider, contentResolverProvider, messengerDaoProvider, resetCountersRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so callers must supply all six dependencies already built, in
   * the order networkApi, rManager, executors, contentResolver, messengerDao,
   * resetCountersRepository.
   */
  public static SingleOrderService newInstance(OrderApi networkApi, YRequestManager rManager,
      YExecutors executors, ContentResolver contentResolver, MessengerDao messengerDao,
      ResetCountersRepository resetCountersRepository) {
    return new SingleOrderService(networkApi, rManager, executors, contentResolver, messengerDao, resetCountersRepository);
  }
}
