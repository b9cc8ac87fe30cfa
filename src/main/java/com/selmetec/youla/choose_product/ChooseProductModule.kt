/*
 * Dagger module that binds the chooser's analytics, repository factory and external router
 * interfaces to their implementations. It also pulls in the bindings declared by
 * ChooseProductActivityModule.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.choose_product.contract.ChooseProductsAnalytics
import com.selmetec.youla.choose_product.contract.api.ChooseProductRepositoryFactory
import com.selmetec.youla.choose_product.di.ChooseProductActivityModule
import dagger.Binds
import dagger.Module

@Module(includes = [ChooseProductActivityModule::class])
interface ChooseProductModule {

    @Binds
    fun bindChooseProductsAnalytics(analytics: ChooseProductsAnalyticsImpl): ChooseProductsAnalytics

    @Binds
    fun bindChooseProductRepositoryFactory(
        repositoryFactory: ChooseProductRepositoryFactoryImpl
    ): ChooseProductRepositoryFactory

    @Binds
    fun bindChooseProductExternalRouter(
        router: ChooseProductExternalRouterImpl
    ): ChooseProductExternalRouter
}
