/*
 * Dagger factory for FavoriteProductDao, which needs five dependencies: executors, a Gson
 * instance, auth status, a ContentResolver and the current user id provider. The Providers given
 * to create are stored unchanged and read only in get, so the DAO receives whatever each Provider
 * returns at the time of that call. Each get builds a new DAO through newInstance, which passes
 * its arguments straight to the DAO constructor in the same order.
 */
package com.selmetec.youla.features.favorites;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.google.gson.Gson;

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
public final class FavoriteProductDao_Factory implements Factory<FavoriteProductDao> {
  private final Provider<YExecutors> executorsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private FavoriteProductDao_Factory(
      Provider<YExecutors> executorsProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.executorsProvider = executorsProvider;
    this.gsonProvider = gsonProvider;
    this.authStatusProvider = authStatusProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  // Calls every Provider once per get, in this order: executors, Gson, auth status, content
  // resolver, user id.
  @Override
  public FavoriteProductDao get() {
    return newInstance(executorsProvider.get(), gsonProvider.get(), authStatusProvider.get(), contentResolverProvider.get(), myUserIdProvider.get());
  }

  public static FavoriteProductDao_Factory create(Provider<YExecutors> executorsProvider,
      Provider<Gson> gsonProvider, Provider<AuthStatusProvider> authStatusProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    return new FavoriteProductDao_Factory(executorsProvider, gsonProvider, authStatusProvider, contentResolverProvider, myUserIdProvider);
  }

  // Builds the DAO directly from ready instances. get funnels through here, so both paths
  // construct it the same way.
  public static FavoriteProductDao newInstance(YExecutors executors, Gson gson,
      AuthStatusProvider authStatusProvider, ContentResolver contentResolver,
      MyUserIdProvider myUserIdProvider) {
    return new FavoriteProductDao(executors, gson, authStatusProvider, contentResolver, myUserIdProvider);
  }
}
