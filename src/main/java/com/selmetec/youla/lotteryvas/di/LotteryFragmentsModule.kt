/*
 * A Dagger module that generates Android injectors for the landing, main lottery and rules
 * fragments, each in FragmentScope. The main lottery fragment's subcomponent also installs
 * MainLotteryFragmentsModule, so its child lottery and prize fragments get their injectors from
 * within it.
 */
package com.selmetec.youla.lotteryvas.di

import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.lotteryvas.LotteryRulesFragment
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingFragment
import com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class LotteryFragmentsModule {
    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun contributeLandingFragment(): LotteryLandingFragment

    @ContributesAndroidInjector(modules = [MainLotteryFragmentsModule::class])
    @FragmentScope
    internal abstract fun contributeMainLotteryFragment(): MainLotteryFragment

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun contributeRulesFragment(): LotteryRulesFragment

}
