/*
 * Supplies CountersRepositoryImpl objects from nine providers: the Android application and content
 * resolver, the counters and messenger APIs, the messenger DAO, the scheduler and executor
 * helpers, the current user id source and the auth status source. create() stores the providers,
 * get() resolves all nine, and newInstance passes them by position to the repository constructor.
 * The same parameter order runs through the private constructor, create, newInstance and the
 * constructor call, so adding or reordering a dependency means changing all four together.
 */
package com.selmetec.youla.features.counter.data;

import android.app.Application;
import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.messenger.api.MessengerApi;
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
public final class CountersRepositoryImpl_Factory implements Factory<CountersRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CountersApi> countersApiProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  // Private, so instances come only from create(), which takes the providers in the same order as
  // the fields.
  private CountersRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersApi> countersApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.applicationProvider = applicationProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.countersApiProvider = countersApiProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.messengerDaoProvider = messengerDaoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public CountersRepositoryImpl get() {
    // All nine providers are queried on every call, in parameter order from application to auth
    // status, and a new repository is built each time. Any sharing of the repository or its
    // dependencies comes from how the providers are set up, not from this factory.
    return newInstance(applicationProvider.get(), contentResolverProvider.get(), countersApiProvider.get(), messengerApiProvider.get(), messengerDaoProvider.get(), schedulersFactoryProvider.get(), yExecutorsProvider.get(), myUserIdProvider.get(), authStatusProvider.get());
  }

  public static CountersRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CountersApi> countersApiProvider, Provider<MessengerApi> messengerApiProvider,
      Provider<MessengerDao> messengerDaoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new CountersRepositoryImpl_Factory(applicationProvider, contentResolverProvider, countersApiProvider, messengerApiProvider, messengerDaoProvider, schedulersFactoryProvider, yExecutorsProvider, myUserIdProvider, authStatusProvider);
  }

  // The repository constructor receives exactly these nine values in this order. All nine
  // parameter types differ, so a reordering against the repository's constructor shows up as a
  // type error rather than a silent swap of arguments.
  public static CountersRepositoryImpl newInstance(Application application,
      ContentResolver contentResolver, CountersApi countersApi, MessengerApi messengerApi,
      MessengerDao messengerDao, SchedulersFactory schedulersFactory, YExecutors yExecutors,
      MyUserIdProvider myUserIdProvider, AuthStatusProvider authStatusProvider) {
    return new CountersRepositoryImpl(application, contentResolver, countersApi, messengerApi, messengerDao, schedulersFactory, yExecutors, myUserIdProvider, authStatusProvider);
  }
}
