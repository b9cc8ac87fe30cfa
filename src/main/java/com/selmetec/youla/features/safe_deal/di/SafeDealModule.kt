/*
 * Dagger module that exposes the two orders page repository implementations under their interface
 * types and pulls in the bindings of SafeDealActivityModule.
 */
package com.selmetec.youla.features.safe_deal.di

import com.selmetec.youla.features.safe_deal.OrdersPageCountersRepositoryImpl
import com.selmetec.youla.features.safe_deal.OrdersPageRepositoryImpl
import com.selmetec.youla.safe_deal.deals.data.OrdersPageCountersRepository
import com.selmetec.youla.safe_deal.deals.data.OrdersPageRepository
import com.selmetec.youla.safe_deal.di.SafeDealActivityModule

import dagger.Binds
import dagger.Module

@Module(includes = [SafeDealActivityModule::class])
interface SafeDealModule {

    @Binds
    fun bindOrdersPageCountersRepository(
        ordersPageCountersRepository: OrdersPageCountersRepositoryImpl
    ): OrdersPageCountersRepository

    @Binds
    fun bindOrdersPageRepository(
        ordersPageRepository: OrdersPageRepositoryImpl
    ): OrdersPageRepository
}
