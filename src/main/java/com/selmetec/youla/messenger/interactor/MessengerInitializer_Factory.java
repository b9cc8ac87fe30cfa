/*
 * Builds MessengerInitializer objects from a DAO provider and a schedulers factory provider, both
 * stored when the factory is made. Each get() fetches the schedulers factory at once but passes
 * the DAO as a Lazy, so the DAO is only pulled from its provider when the initializer first asks
 * for it.
 */
package com.selmetec.youla.messenger.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.messenger.db.dao.MessengerDao;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerInitializer_Factory implements Factory<MessengerInitializer> {
  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private MessengerInitializer_Factory(
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.messengerDaoProvider = messengerDaoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MessengerInitializer get() {
    // DoubleCheck.lazy wraps the provider so repeated Lazy.get() calls return one cached DAO. A
    // new wrapper is made on each get(), so two initializers never share the same Lazy.
    return newInstance(
        DoubleCheck.lazy(messengerDaoProvider), schedulersFactoryProvider.get());
  }

  public static MessengerInitializer_Factory create(
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new MessengerInitializer_Factory(messengerDaoProvider, schedulersFactoryProvider);
  }

  public static MessengerInitializer newInstance(
      Lazy<MessengerDao> messengerDao, SchedulersFactory schedulersFactory) {
    return new MessengerInitializer(messengerDao, schedulersFactory);
  }
}
