/*
 * Registers Android injectors for the paid-service promotion screens and several activities. Three
 * of the activities get an extra module installed into their own subcomponent only: VasActivity
 * gets AdditionCheckBuilderModule, InfoActivity gets InfoActivityModule and AddProductActivity
 * gets AddProductModuleBindsModule. The fragment subcomponents declared here are siblings of those
 * activity subcomponents, not children, so they cannot see those per-activity bindings.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.activities.DynamicActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.activities.product.AddProductActivity
import com.selmetec.youla.di.modules.AdditionCheckBuilderModule
import com.selmetec.youla.di.modules.InfoActivityModule
import com.selmetec.youla.payment_services.presentation.fragments.InsufficientWalletCoinDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.presentation.activities.VasActivity
import com.selmetec.youla.presentation.fragments.VasAutoRenewalBottomSheetFragment
import com.selmetec.youla.presentation.fragments.VasConfirmPayAlertFragment
import com.selmetec.youla.presentation.fragments.VasDetailsFragment
import com.selmetec.youla.presentation.fragments.VasInsufficientBonusAlertFragment
import com.selmetec.youla.presentation.fragments.VasPriceChangeDialogFragment
import com.selmetec.youla.presentation.fragments.VasPromotionListFragment
import com.selmetec.youla.product.di.AddProductModuleBindsModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VasBuildersModule {

    /**
     * With no extra modules, DynamicActivity sees only the bindings of the component that installs
     * this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeDynamicActivity(): DynamicActivity

    /**
     * AdditionCheckBuilderModule is visible inside VasActivity's subcomponent alone, not in the
     * other entries here.
     */
    @ContributesAndroidInjector(
            modules = [AdditionCheckBuilderModule::class]
    )
    abstract fun contributeVasActivity(): VasActivity

    @ContributesAndroidInjector(
            modules = [InfoActivityModule::class]
    )
    abstract fun contributeInfoActivity(): InfoActivity

    /**
     * AddProductModuleBindsModule's bindings reach AddProductActivity's graph only; other screens
     * that need them must install the module themselves.
     */
    @ContributesAndroidInjector(
            modules = [
                AddProductModuleBindsModule::class
            ]
    )
    abstract fun contributeAddProductActivity(): AddProductActivity

    /**
     * The alert, dialog and bottom-sheet fragments for paid services carry no scope, so every
     * injection of them requests unscoped bindings afresh.
     */
    @ContributesAndroidInjector
    abstract fun contributeVasPromotionListFragment(): VasPromotionListFragment

    @ContributesAndroidInjector
    abstract fun contributeVasConfirmPayAlertFragment(): VasConfirmPayAlertFragment

    @ContributesAndroidInjector
    abstract fun contributeVasInsufficientBonusAlertFragment(): VasInsufficientBonusAlertFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPriceChangeDialogFragment(): VasPriceChangeDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasDetailsFragment(): VasDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeVasAutoRenewalBottomSheetFragment(): VasAutoRenewalBottomSheetFragment

    /**
     * This entry and the three after it repeat registrations from TariffBuildersModule. The two
     * modules must not be installed into one component, because duplicate class keys in the
     * injector map are rejected.
     */
    @ContributesAndroidInjector
    abstract fun contributeVasPaymentListBottomSheetFragment(): VasPaymentListBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeVasChangePhoneDialogFragment(): VasChangePhoneDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPayWebViewFragment(): VasPayWebViewFragment

    @ContributesAndroidInjector
    abstract fun contributeInsufficientWalletCoinDialogFragment(): InsufficientWalletCoinDialogFragment
}
