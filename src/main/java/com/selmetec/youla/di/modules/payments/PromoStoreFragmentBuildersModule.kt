/*
 * Contributes a Dagger Android injector for StorePromoFragment, generating one unscoped
 * subcomponent with no additional modules.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PromoStoreFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeStorePromoFragment(): StorePromoFragment
}
