/*
 * Supplies SubscriptionRepositoryImpl to dependency injection from five providers: a request
 * manager, executors, an Android ContentResolver, a SubscriptionGroupApi and a
 * SubscriptionEntityMapper. The constructor and create only store the providers and resolve
 * nothing. The dependencies are fetched only when get runs, and they are then passed in
 * constructor order to newInstance, which builds the repository.
 */
package com.selmetec.youla.repository.subscription;

import android.content.ContentResolver;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  // Like the other four fields, this holds a provider rather than the API itself, so the API
  // object is not obtained until get is called.
  private final Provider<SubscriptionGroupApi> subscriptionGroupApiProvider;

  private final Provider<SubscriptionEntityMapper> subscriptionEntityMapperProvider;

  public SubscriptionRepositoryImpl_Factory(Provider<YRequestManager> requestManagerProvider,
      Provider<YExecutors> executorsProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<SubscriptionGroupApi> subscriptionGroupApiProvider,
      Provider<SubscriptionEntityMapper> subscriptionEntityMapperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.subscriptionGroupApiProvider = subscriptionGroupApiProvider;
    this.subscriptionEntityMapperProvider = subscriptionEntityMapperProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    // The providers are queried left to right in the repository constructor's parameter order. If
    // any of them throws, the exception leaves get and no repository is created. A fresh lookup
    // happens on every call.
    return newInstance(requestManagerProvider.get(), executorsProvider.get(), contentResolverProvider.get(), subscriptionGroupApiProvider.get(), subscriptionEntityMapperProvider.get());
  }

  public static SubscriptionRepositoryImpl_Factory create(
      Provider<YRequestManager> requestManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SubscriptionGroupApi> subscriptionGroupApiProvider,
      Provider<SubscriptionEntityMapper> subscriptionEntityMapperProvider) {
    return new SubscriptionRepositoryImpl_Factory(requestManagerProvider, executorsProvider, contentResolverProvider, subscriptionGroupApiProvider, subscriptionEntityMapperProvider);
  }

  // Builds the repository directly from dependencies already at hand, with no providers involved.
  // The get method reaches the constructor through this path too.
  public static SubscriptionRepositoryImpl newInstance(YRequestManager requestManager,
      YExecutors executors, ContentResolver contentResolver,
      SubscriptionGroupApi subscriptionGroupApi,
      SubscriptionEntityMapper subscriptionEntityMapper) {
    return new SubscriptionRepositoryImpl(requestManager, executors, contentResolver, subscriptionGroupApi, subscriptionEntityMapper);
  }
}
