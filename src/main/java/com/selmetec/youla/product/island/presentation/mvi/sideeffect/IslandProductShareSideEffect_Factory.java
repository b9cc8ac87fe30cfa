/*
 * Provides IslandProductShareSideEffect objects to Dagger from eight dependency providers covering
 * sharing, favorites, analytics, resources and the current user. create stores the providers in a
 * factory, and get resolves every one of them on each call and forwards the values to newInstance,
 * which invokes the constructor. Nothing is cached here, so each get yields a new side effect
 * built from whatever the providers return at that moment.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;
import com.selmetec.youla.product.island.dependencies.ProductShareManager;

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
public final class IslandProductShareSideEffect_Factory implements Factory<IslandProductShareSideEffect> {
  private final Provider<ProductShareManager> productShareManagerProvider;

  // Named after its role rather than its type: it supplies the IslandProductExternalAnalytics
  // dependency that reaches the constructor as externalAnalytics.
  private final Provider<IslandProductExternalAnalytics> externalAnalyticsProvider;

  private final Provider<IslandProductInteractor> islandProductInteractorProvider;

  // The field and the wrapped type share the word Provider: this is a Provider of a
  // ResourceProvider, and the same holds for currentUserInfoProvider below, so one get call is
  // needed to reach the object the constructor takes.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  // Private so the only way to obtain the factory is create; adding a dependency means updating
  // the fields, this constructor, create, get and newInstance together, keeping one shared order.
  private IslandProductShareSideEffect_Factory(Provider<ProductShareManager> productShareManagerProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.productShareManagerProvider = productShareManagerProvider;
    this.externalAnalyticsProvider = externalAnalyticsProvider;
    this.islandProductInteractorProvider = islandProductInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public IslandProductShareSideEffect get() {
    // Queries all eight providers left to right in field order on every call; if one of them
    // throws, no side effect is created and the providers after it are not asked.
    return newInstance(productShareManagerProvider.get(), externalAnalyticsProvider.get(), islandProductInteractorProvider.get(), resourceProvider.get(), favoriteManagerProvider.get(), favoriteAnalyticsProvider.get(), sharingAnalyticsProvider.get(), currentUserInfoProvider.get());
  }

  public static IslandProductShareSideEffect_Factory create(
      Provider<ProductShareManager> productShareManagerProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new IslandProductShareSideEffect_Factory(productShareManagerProvider, externalAnalyticsProvider, islandProductInteractorProvider, resourceProvider, favoriteManagerProvider, favoriteAnalyticsProvider, sharingAnalyticsProvider, currentUserInfoProvider);
  }

  // Lets code that already holds concrete dependencies build the side effect without going through
  // providers; each argument is passed positionally to the constructor.
  public static IslandProductShareSideEffect newInstance(
      ProductShareManager productShareManager, IslandProductExternalAnalytics externalAnalytics,
      IslandProductInteractor islandProductInteractor, ResourceProvider resourceProvider,
      FavoriteManager favoriteManager, FavoriteAnalytics favoriteAnalytics,
      SharingAnalytics sharingAnalytics, CurrentUserInfoProvider currentUserInfoProvider) {
    return new IslandProductShareSideEffect(productShareManager, externalAnalytics, islandProductInteractor, resourceProvider, favoriteManager, favoriteAnalytics, sharingAnalytics, currentUserInfoProvider);
  }
}
