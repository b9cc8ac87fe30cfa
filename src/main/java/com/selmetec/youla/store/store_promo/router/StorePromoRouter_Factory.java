/*
 * Creates StorePromoRouter objects that pair the hosting StorePromoActivity with a
 * StoreExternalRouter. The ScopeMetadata names ActivityScope, yet get() builds a new router on
 * each call. Keeping a single router per activity has to come from whatever wraps this factory.
 */
package com.selmetec.youla.store.store_promo.router;

import com.selmetec.youla.presentation.router.StoreExternalRouter;
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class StorePromoRouter_Factory implements Factory<StorePromoRouter> {
  private final Provider<StorePromoActivity> storePromoActivityProvider;

  private final Provider<StoreExternalRouter> storeExternalRouterProvider;

  private StorePromoRouter_Factory(Provider<StorePromoActivity> storePromoActivityProvider,
      Provider<StoreExternalRouter> storeExternalRouterProvider) {
    this.storePromoActivityProvider = storePromoActivityProvider;
    this.storeExternalRouterProvider = storeExternalRouterProvider;
  }

  @Override
  public StorePromoRouter get() {
    // The activity provider is read first and the external router second, and both must succeed
    // before the constructor runs.
    return newInstance(storePromoActivityProvider.get(), storeExternalRouterProvider.get());
  }

  public static StorePromoRouter_Factory create(
      Provider<StorePromoActivity> storePromoActivityProvider,
      Provider<StoreExternalRouter> storeExternalRouterProvider) {
    return new StorePromoRouter_Factory(storePromoActivityProvider, storeExternalRouterProvider);
  }

  /**
   * Direct constructor path for callers that already hold both objects.
   */
  public static StorePromoRouter newInstance(StorePromoActivity storePromoActivity,
      StoreExternalRouter storeExternalRouter) {
    return new StorePromoRouter(storePromoActivity, storeExternalRouter);
  }
}
