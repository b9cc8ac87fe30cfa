/*
 * Dagger module that provides one PriceCommissionInteractor, built from the injected
 * PriceCommissionApi and reused by every injection site in the Singleton-scoped component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.api.PriceCommissionApi
import com.selmetec.youla.interactor.PriceCommissionInteractor
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PriceCommissionModule {

    @Provides
    @Singleton
    fun providePriceCommissionInteractor(
        priceCommissionApi: PriceCommissionApi
    ): PriceCommissionInteractor {
        return PriceCommissionInteractor(priceCommissionApi)
    }
}
