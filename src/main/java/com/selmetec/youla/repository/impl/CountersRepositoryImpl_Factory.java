/*
 * Assembles a CountersRepositoryImpl from nine dependencies: the Application, a ContentResolver,
 * the counters and messenger APIs, the messenger DAO, a SchedulersFactory, YExecutors, a
 * YRequestManager and an AuthStatusProvider. The factory holds one Provider per dependency and
 * resolves all nine only when get() is called, then passes them by position to newInstance(). No
 * result is cached, so each get() gives a distinct repository built from whatever the providers
 * return at that moment.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersRepositoryImpl_Factory implements Factory<CountersRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CountersApi> countersApiProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  /**
   * The doubled name means the AuthStatusProvider dependency is wrapped in its own Provider;
   * calling get() on this field yields the AuthStatusProvider object, not an auth status.
   */
  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  /**
   * The providers are stored unchanged and not called here, so the factory can be built cheaply
   * before any dependency is ready; get() and newInstance() rely on this same parameter order.
   */
  public CountersRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersApi> countersApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<YExecutors> executorsProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.countersApiProvider = countersApiProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
  }

  @Override
  public CountersRepositoryImpl get() {
    // All nine providers are called left to right in declaration order. If the fifth one, the
    // messenger DAO, throws, the last four are never called and no repository is built.
    return newInstance(applicationProvider.get(), contentResolverProvider.get(), countersApiProvider.get(), messengerApiProvider.get(), messengerDaoProvider.get(), schedulersFactoryProvider.get(), executorsProvider.get(), requestManagerProvider.get(), authStatusProviderProvider.get());
  }

  public static CountersRepositoryImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersApi> countersApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<YExecutors> executorsProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider) {
    return new CountersRepositoryImpl_Factory(applicationProvider, contentResolverProvider, countersApiProvider, messengerApiProvider, messengerDaoProvider, schedulersFactoryProvider, executorsProvider, requestManagerProvider, authStatusProviderProvider);
  }

  /**
   * Each of the nine parameters has a distinct type, so a swapped argument here fails to compile
   * instead of wiring the wrong object. The order must still match the CountersRepositoryImpl
   * constructor, and a change there has to be mirrored in get() and create().
   */
  public static CountersRepositoryImpl newInstance(Application application,
      ContentResolver contentResolver, CountersApi countersApi, MessengerApi messengerApi,
      MessengerDao messengerDao, SchedulersFactory schedulersFactory, YExecutors executors,
      YRequestManager requestManager, AuthStatusProvider authStatusProvider) {
    return new CountersRepositoryImpl(application, contentResolver, countersApi, messengerApi, messengerDao, schedulersFactory, executors, requestManager, authStatusProvider);
  }
}
