/*
 * Assembles CountersRepository objects for Dagger from nine providers: the application, a content
 * resolver, the counters and messenger APIs, the messenger DAO, schedulers, executors, a request
 * manager and an auth status source. The constructor and create() only hold the providers, so no
 * dependency is built until get() runs. get() then resolves all nine in a fixed order and forwards
 * them through newInstance to the CountersRepository constructor, so all three methods must keep
 * the same parameter order.
 */
package com.selmetec.youla.repository.impl;

import android.app.Application;
import android.content.ContentResolver;

import com.selmetec.youla.api.CountersApi;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountersRepository_Factory implements Factory<CountersRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CountersApi> countersApiProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  /**
   * Holds a provider whose values are AuthStatusProvider objects; the field name reads like the
   * provider type, but what it yields is the AuthStatusProvider itself.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  public CountersRepository_Factory(Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersApi> countersApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.applicationProvider = applicationProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.countersApiProvider = countersApiProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override 
  public CountersRepository get() {
    // Each call makes a new CountersRepository and asks every provider for a value, so a provider
    // that creates new objects gives each repository its own copies.
    return newInstance(applicationProvider.get(), contentResolverProvider.get(), countersApiProvider.get(), messengerApiProvider.get(), messengerDaoProvider.get(), schedulersFactoryProvider.get(), executorsProvider.get(), requestManagerProvider.get(), authStatusProvider.get());
  }

  /**
   * Static shortcut that takes the same nine providers in the same order as the constructor; each
   * call yields a separate factory.
   */
  public static CountersRepository_Factory create(Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersApi> countersApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new CountersRepository_Factory(applicationProvider, contentResolverProvider, countersApiProvider, messengerApiProvider, messengerDaoProvider, schedulersFactoryProvider, executorsProvider, requestManagerProvider, authStatusProvider);
  }

  /**
   * Parameter order here must match the CountersRepository constructor. All nine types are
   * distinct, so a mismatch is a compile error rather than a silent swap.
   */
  public static CountersRepository newInstance(Application application,
      ContentResolver contentResolver, CountersApi countersApi, MessengerApi messengerApi,
      MessengerDao messengerDao, SchedulersFactory schedulersFactory, YExecutors executors,
      YRequestManager requestManager, AuthStatusProvider authStatusProvider) {
    return new CountersRepository(application, contentResolver, countersApi, messengerApi, messengerDao, schedulersFactory, executors, requestManager, authStatusProvider);
  }
}
