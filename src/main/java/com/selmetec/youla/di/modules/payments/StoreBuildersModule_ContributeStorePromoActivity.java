package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        StoreBuildersModule_ContributeStorePromoActivity.StorePromoActivitySubcomponent.class)
public abstract class StoreBuildersModule_ContributeStorePromoActivity {
  private StoreBuildersModule_ContributeStorePromoActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link StorePromoActivity}.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
        PromoStoreFragmentBuildersModule.class,
        StoreBindModule.class
      })
  public interface StorePromoActivitySubcomponent extends AndroidInjector<StorePromoActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StorePromoActivity> {}
  }
}
