/*
 * Registers Dagger-Android injectors for the VAS popup dialog fragments: accept, success and
 * waiting. PaymentsServiceComponent installs this module, so each generated fragment subcomponent
 * is its child and can use its scoped bindings.
 */
package com.selmetec.youla.features.payment_services.di

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.payment_services.presentation.fragments.VasPopupAcceptDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPopupWaitingDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@StabilityInferred(parameters = 1)
abstract class PaymentsServiceBuildersModule {

    /**
     * No modules are listed, so the fragment is injected only from the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun contributeVasPopupAcceptDialogFragment(): VasPopupAcceptDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPopupSuccessDialogFragment(): VasPopupSuccessDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPopupWaitingDialogFragment(): VasPopupWaitingDialogFragment
}
