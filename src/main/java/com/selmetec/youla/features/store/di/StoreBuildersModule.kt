/*
 * Creates the injectors for the three store activities, each from its own module list. The view
 * and edit activities share StoreModule and StoreBindModule but take different fragment sets. The
 * promo activity gets only the bindings module and its own fragment module.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.store.common.presentation.activity.StoreActivity
import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class StoreBuildersModule {

    @ContributesAndroidInjector(
        modules = [
            StoreModule::class,
            StoreBindModule::class,
            StoreFragmentBuildersModule::class
        ]
    )
    abstract fun contributeStoreActivity(): StoreActivity

    @ContributesAndroidInjector(
        modules = [
            StoreModule::class,
            StoreBindModule::class,
            EditStoreFragmentBuildersModule::class
        ]
    )
    abstract fun contributeEditStoreActivity(): StoreEditActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PromoStoreFragmentBuildersModule::class,
            StoreBindModule::class
        ]
    )
    abstract fun contributeStorePromoActivity(): StorePromoActivity
}
