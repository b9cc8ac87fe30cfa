/*
 * Supplies FavoriteManagerImpl, whose only dependency is a FavoriteServiceImpl obtained through a
 * provider; get resolves that dependency and newInstance passes it straight to the constructor.
 */
package com.selmetec.youla.favorites.impl.internal.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteManagerImpl_Factory implements Factory<FavoriteManagerImpl> {
  private final Provider<FavoriteServiceImpl> favoriteServiceImplProvider;

  private FavoriteManagerImpl_Factory(Provider<FavoriteServiceImpl> favoriteServiceImplProvider) {
    this.favoriteServiceImplProvider = favoriteServiceImplProvider;
  }

  @Override
  public FavoriteManagerImpl get() {
    // The concrete FavoriteServiceImpl is requested, not an interface, and whether two managers
    // share one service depends entirely on the provider passed to create.
    return newInstance(favoriteServiceImplProvider.get());
  }

  public static FavoriteManagerImpl_Factory create(
      Provider<FavoriteServiceImpl> favoriteServiceImplProvider) {
    return new FavoriteManagerImpl_Factory(favoriteServiceImplProvider);
  }

  public static FavoriteManagerImpl newInstance(FavoriteServiceImpl favoriteServiceImpl) {
    return new FavoriteManagerImpl(favoriteServiceImpl);
  }
}
