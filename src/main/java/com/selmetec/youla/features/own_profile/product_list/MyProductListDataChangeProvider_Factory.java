/*
 * Builds MyProductListDataChangeProvider objects for Dagger from a ContentResolver and a
 * YExecutors instance, each held behind a provider. create only stores the two providers. get asks
 * both for a value at call time and passes them to newInstance, which calls the constructor.
 */
package com.selmetec.youla.features.own_profile.product_list;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductListDataChangeProvider_Factory implements Factory<MyProductListDataChangeProvider> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private MyProductListDataChangeProvider_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public MyProductListDataChangeProvider get() {
    // Both providers are queried on every call and a new object is returned each time, so the
    // factory itself caches nothing; the argument order must match the constructor.
    return newInstance(contentResolverProvider.get(), executorsProvider.get());
  }

  public static MyProductListDataChangeProvider_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    return new MyProductListDataChangeProvider_Factory(contentResolverProvider, executorsProvider);
  }

  public static MyProductListDataChangeProvider newInstance(ContentResolver contentResolver,
      YExecutors executors) {
    return new MyProductListDataChangeProvider(contentResolver, executors);
  }
}
