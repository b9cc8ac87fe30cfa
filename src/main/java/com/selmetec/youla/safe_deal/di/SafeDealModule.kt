/*
 * Dagger module that binds the two deals-page repository interfaces to their @Inject-constructed
 * implementations and includes SafeDealActivityModule.
 */
package com.selmetec.youla.safe_deal.di

import com.selmetec.youla.safe_deal.OrdersPageCountersRepositoryImpl
import com.selmetec.youla.safe_deal.OrdersPageRepositoryImpl
import com.selmetec.youla.safe_deal.deals.data.OrdersPageCountersRepository
import com.selmetec.youla.safe_deal.deals.data.OrdersPageRepository
import dagger.Binds
import dagger.Module

@Module(includes = [(SafeDealActivityModule::class)])
interface SafeDealModule {

    /**
    Для работы списка сделок.
     */
    @Binds
    fun bindOrdersPageRepository( ordersPageRepository: OrdersPageRepositoryImpl): OrdersPageRepository

    /**
     * OrdersPageCountersRepositoryImpl has no scope annotation, so each injection of the interface
     * builds a new instance.
     */
    @Binds
    fun bindOrdersPageCountersRepository( ordersPageCountersRepository: OrdersPageCountersRepositoryImpl): OrdersPageCountersRepository


}
