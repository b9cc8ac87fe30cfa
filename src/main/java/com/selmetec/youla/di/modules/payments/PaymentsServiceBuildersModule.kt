/*
 * Contributes injectors for three VAS popup dialog fragments, covering the waiting, success and
 * accept states. Each gets its own unscoped subcomponent with no extra modules, so the dialogs
 * only see bindings inherited from the component that installs this module.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.payment_services.presentation.fragments.VasPopupAcceptDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPopupWaitingDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PaymentsServiceBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeVasPopupWaitingDialogFragment(): VasPopupWaitingDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPopupSuccessDialogFragment(): VasPopupSuccessDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPopupAcceptDialogFragment(): VasPopupAcceptDialogFragment
}
