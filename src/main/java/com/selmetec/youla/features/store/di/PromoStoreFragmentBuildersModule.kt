/*
 * Lets StorePromoFragment be injected inside StorePromoActivity, whose injector
 * StoreBuildersModule builds with this module.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class PromoStoreFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeStorePromoFragment(): StorePromoFragment
}
