/*
 * Contributes an injector for AdditionCheckFragment, built from the graph of whichever component
 * installs this module.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AdditionCheckBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeAdditionCheckFragment(): AdditionCheckFragment
}
