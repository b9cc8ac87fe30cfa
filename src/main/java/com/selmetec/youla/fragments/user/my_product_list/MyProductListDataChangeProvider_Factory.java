/*
 * A Dagger factory that builds MyProductListDataChangeProvider from a ContentResolver and
 * YExecutors. The constructor only stores the two providers. Each get() call pulls one value from
 * each, in the constructor's argument order, and passes them to newInstance. newInstance makes a
 * fresh object on every call, so this factory caches no instance.
 */
package com.selmetec.youla.fragments.user.my_product_list;

import android.content.ContentResolver;

import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductListDataChangeProvider_Factory implements Factory<MyProductListDataChangeProvider> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  public MyProductListDataChangeProvider_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public MyProductListDataChangeProvider get() {
    // The providers are resolved at call time, not when the factory is created, so the bindings
    // behind them decide whether values are shared between instances.
    return newInstance(contentResolverProvider.get(), executorsProvider.get());
  }

  public static MyProductListDataChangeProvider_Factory create(
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    return new MyProductListDataChangeProvider_Factory(contentResolverProvider, executorsProvider);
  }

  public static MyProductListDataChangeProvider newInstance(ContentResolver contentResolver,
      YExecutors executors) {
    return new MyProductListDataChangeProvider(contentResolver, executors);
  }
}
