/*
 * Installed into the main lottery fragment's subcomponent, this module generates injectors for the
 * lottery and prize fragments. Neither injector carries a scope annotation, unlike those in
 * LotteryFragmentsModule.
 */
package com.selmetec.youla.lotteryvas.di

import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryFragment
import com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class MainLotteryFragmentsModule {
    @ContributesAndroidInjector
    internal abstract fun contributeLotteryFragment(): LotteryFragment

    @ContributesAndroidInjector
    internal abstract fun contributePrizeFragment(): PrizeFragment
}
