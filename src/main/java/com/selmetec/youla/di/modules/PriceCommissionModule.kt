package com.selmetec.youla.di.modules

import com.selmetec.youla.api.PriceCommissionApi
import com.selmetec.youla.interactor.PriceCommissionInteractor

import javax.inject.Singleton

class PriceCommissionModule {

    @Singleton
    fun providePriceCommissionInteractor(
        priceCommissionApi: PriceCommissionApi
    ): PriceCommissionInteractor {
        return PriceCommissionInteractor(priceCommissionApi)
    }
}
