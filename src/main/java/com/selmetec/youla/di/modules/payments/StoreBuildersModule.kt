/*
 * Dagger-android module that generates a subcomponent for each of the three store activities, each
 * installing its own set of modules. StoreModule and StoreBindModule are shared by the browse and
 * edit screens. The fragment builder module differs per activity, so each activity's fragments
 * resolve bindings from that activity's own subcomponent.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.store.common.presentation.activity.StoreActivity
import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreBuildersModule {

    @ContributesAndroidInjector(modules = [
        StoreModule::class,
        StoreFragmentBuildersModule::class,
        StoreBindModule::class
    ])
    abstract fun contributeStoreActivity(): StoreActivity

    @ContributesAndroidInjector(modules = [
        StoreModule::class,
        EditStoreFragmentBuildersModule::class,
        StoreBindModule::class
    ])
    abstract fun contributeEditStoreActivity(): StoreEditActivity

    /**
     * Only this subcomponent carries ActivityScope, and it leaves out StoreModule. Bindings scoped
     * with ActivityScope are therefore shared within a single StorePromoActivity's graph.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [
        PromoStoreFragmentBuildersModule::class,
        StoreBindModule::class
    ])
    abstract fun contributeStorePromoActivity(): StorePromoActivity
}
