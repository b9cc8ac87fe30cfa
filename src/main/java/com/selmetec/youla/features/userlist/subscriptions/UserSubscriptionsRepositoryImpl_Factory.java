/*
 * Builds UserSubscriptionsRepositoryImpl objects for Dagger from a UserSubscriptionsApi and a
 * UserSubscriptionsDao. Each get() fetches the API first, then the DAO, and passes both to
 * newInstance, which runs the constructor.
 */
package com.selmetec.youla.features.userlist.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope recorded here tells the component to keep one repository. This factory does
 * no caching itself, so calling get() on it directly still builds a new repository each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSubscriptionsRepositoryImpl_Factory implements Factory<UserSubscriptionsRepositoryImpl> {
  private final Provider<UserSubscriptionsApi> apiProvider;

  private final Provider<UserSubscriptionsDao> daoProvider;

  private UserSubscriptionsRepositoryImpl_Factory(Provider<UserSubscriptionsApi> apiProvider,
      Provider<UserSubscriptionsDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public UserSubscriptionsRepositoryImpl get() {
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static UserSubscriptionsRepositoryImpl_Factory create(Provider<UserSubscriptionsApi> apiProvider,
      Provider<UserSubscriptionsDao> daoProvider) {
    return new UserSubscriptionsRepositoryImpl_Factory(apiProvider, daoProvider);
  }

  public static UserSubscriptionsRepositoryImpl newInstance(UserSubscriptionsApi api,
      UserSubscriptionsDao dao) {
    return new UserSubscriptionsRepositoryImpl(api, dao);
  }
}
