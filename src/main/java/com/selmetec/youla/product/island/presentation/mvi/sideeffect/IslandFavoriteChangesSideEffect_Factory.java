/*
 * Builds IslandFavoriteChangesSideEffect objects from providers of a FavoriteManager and a
 * SchedulersFactory. create only stores the two providers. get resolves both on every call,
 * favorite manager first, and hands them to newInstance, which calls the side effect's
 * constructor. No result is cached, so two get calls give two distinct side effects.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.favorites.api.FavoriteManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandFavoriteChangesSideEffect_Factory implements Factory<IslandFavoriteChangesSideEffect> {
  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandFavoriteChangesSideEffect_Factory(
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Each provider's get runs here rather than in create, so dependency lookup happens only when a
   * side effect is requested. The Provider implementation decides whether the same FavoriteManager
   * comes back each time.
   */
  @Override
  public IslandFavoriteChangesSideEffect get() {
    return newInstance(favoriteManagerProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandFavoriteChangesSideEffect_Factory create(
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandFavoriteChangesSideEffect_Factory(favoriteManagerProvider, schedulersFactoryProvider);
  }

  public static IslandFavoriteChangesSideEffect newInstance(FavoriteManager favoriteManager,
      SchedulersFactory schedulersFactory) {
    return new IslandFavoriteChangesSideEffect(favoriteManager, schedulersFactory);
  }
}
