/*
 * Dagger module that binds the two analytics classes and LotteryExternalRouterImpl to their
 * interfaces. It also pulls in LotteryFragmentsModule, so any component that includes this module
 * gets all of these bindings in one place.
 */
package com.selmetec.youla.lottery.di

import com.selmetec.youla.lottery.LotteryExternalRouterImpl
import com.selmetec.youla.lottery.LotteryVasAnalyticsImpl
import com.selmetec.youla.lottery.PromotionsVasLotteryAnalyticsImpl
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import com.selmetec.youla.lotteryvas.di.LotteryFragmentsModule
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter
import com.selmetec.youla.providers.PromotionsVasLotteryAnalytics
import dagger.Binds
import dagger.Module

@Module(includes = [LotteryFragmentsModule::class])
interface LotteryModule {

    @Binds
    fun bindLotteryVasAnalytics(lotteryVasAnalytics: LotteryVasAnalyticsImpl): LotteryVasAnalytics

    @Binds
    fun bindPromotionsVasLotteryAnalytics(lotteryVasAnalytics: PromotionsVasLotteryAnalyticsImpl): PromotionsVasLotteryAnalytics

    @Binds
    fun bindLotteryExternalRouter(router: LotteryExternalRouterImpl): LotteryExternalRouter
}
