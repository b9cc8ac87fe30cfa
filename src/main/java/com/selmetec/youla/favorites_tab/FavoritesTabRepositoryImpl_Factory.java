/*
 * Creates FavoritesTabRepositoryImpl objects from six providers: executors, an Android
 * ContentResolver, auth status, the favorites network API, the current user id source and a
 * favorite service provider. get() resolves each of them once and hands them to newInstance, which
 * calls the repository constructor with the same argument order. This repository is a concrete
 * type that can satisfy the FavoritesTabRepository dependency of FavoritesTabInteractor_Factory,
 * linking the data layer to the interactor and view model factories. Because the binding is
 * unscoped, each get() returns a new repository unless the component caches it.
 */
package com.selmetec.youla.favorites_tab;

import android.content.ContentResolver;

import com.selmetec.youla.api.FavoritesApi;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.providers.FavoriteServiceProvider;
import com.selmetec.youla.providers.MyUserIdProvider;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabRepositoryImpl_Factory
    implements Factory<FavoritesTabRepositoryImpl> {
  /**
   * YExecutors is also injected into the fragment by FavoritesTabFragment_MembersInjector; whether
   * both receive the same object depends on how that binding is scoped.
   */
  private final Provider<YExecutors> executorsProvider;

  /**
   * The ContentResolver is Android's entry point to content providers, so this provider must be
   * bound to a resolver obtained from a Context.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * The field name matches the constructor parameter, but it holds a Provider of
   * AuthStatusProvider, which get() calls to obtain the actual value.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<FavoritesApi> apiProvider;

  private final Provider<MyUserIdProvider> userIdProvider;

  private final Provider<FavoriteServiceProvider> favoriteServiceProvider;

  public FavoritesTabRepositoryImpl_Factory(
      Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoritesApi> apiProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<FavoriteServiceProvider> favoriteServiceProvider) {
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.authStatusProvider = authStatusProvider;
    this.apiProvider = apiProvider;
    this.userIdProvider = userIdProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  /**
   * All six values are drawn before construction; if one provider fails, the providers already
   * read are not rolled back, and no repository is returned.
   */
  @Override
  public FavoritesTabRepositoryImpl get() {
    return newInstance(
        executorsProvider.get(),
        contentResolverProvider.get(),
        authStatusProvider.get(),
        apiProvider.get(),
        userIdProvider.get(),
        favoriteServiceProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs; the
   * argument order must match the constructor.
   */
  public static FavoritesTabRepositoryImpl_Factory create(
      Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoritesApi> apiProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<FavoriteServiceProvider> favoriteServiceProvider) {
    return new FavoritesTabRepositoryImpl_Factory(
        executorsProvider,
        contentResolverProvider,
        authStatusProvider,
        apiProvider,
        userIdProvider,
        favoriteServiceProvider);
  }

  /**
   * Wiring code that already has all six objects can call this directly; they pass through with no
   * null checks or copies.
   */
  public static FavoritesTabRepositoryImpl newInstance(
      YExecutors executors,
      ContentResolver contentResolver,
      AuthStatusProvider authStatusProvider,
      FavoritesApi api,
      MyUserIdProvider userIdProvider,
      FavoriteServiceProvider favoriteServiceProvider) {
    return new FavoritesTabRepositoryImpl(
        executors,
        contentResolver,
        authStatusProvider,
        api,
        userIdProvider,
        favoriteServiceProvider);
  }
}
