/*
 * Registers dagger.android injector factories for the screens of the Vas flow: four activities and
 * nine fragments. Each abstract method yields a generated subcomponent for its return type. A
 * `modules` list installs extra modules into that one activity's subcomponent only. The fragments
 * are contributed at this module's level, so their subcomponents are siblings of the activity
 * subcomponents, not children, and see only bindings from the enclosing component.
 */
package com.selmetec.youla.features.vas.di

import com.selmetec.youla.di.modules.AdditionCheckBuilderModule
import com.selmetec.youla.features.dynamic.presentation.DynamicActivity
import com.selmetec.youla.features.product.add_product.di.AddProductModule
import com.selmetec.youla.features.product.add_product.presentation.AddProductActivity
import com.selmetec.youla.main.start.InfoActivity
import com.selmetec.youla.main.start.InfoActivityModule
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
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VasBuildersModule {
    /**
     * VasActivity's subcomponent also installs AdditionCheckBuilderModule. Its bindings, and any
     * injectors it contributes, are reachable from this activity's graph but not from the
     * fragments declared below.
     */
    @ContributesAndroidInjector(modules = [AdditionCheckBuilderModule::class])
    abstract fun contributeVasActivity(): VasActivity
    @ContributesAndroidInjector(modules = [AddProductModule::class])
    abstract fun contributeAddProductActivity(): AddProductActivity
    /**
     * InfoActivityModule is installed only here, so InfoActivity can depend on its bindings while
     * AddProductActivity and the others cannot.
     */
    @ContributesAndroidInjector(modules = [InfoActivityModule::class])
    abstract fun contributeInfoActivity(): InfoActivity
    /**
     * With no extra modules, DynamicActivity is injected only from bindings of the enclosing
     * component.
     */
    @ContributesAndroidInjector
    abstract fun contributeDynamicActivity(): DynamicActivity

    /**
     * No fragment contributor has modules or a scope annotation, so each injection gets a fresh,
     * unscoped subcomponent. Anything these fragments need must be bound in VasModule or in a
     * parent of the enclosing component.
     */
    @ContributesAndroidInjector
    abstract fun contributeVasDetailsFragment(): VasDetailsFragment
    @ContributesAndroidInjector
    abstract fun contributeVasPriceChangeDialogFragment(): VasPriceChangeDialogFragment
    @ContributesAndroidInjector
    abstract fun contributeVasInsufficientBonusAlertFragment(): VasInsufficientBonusAlertFragment
    @ContributesAndroidInjector
    abstract fun contributeVasAutoRenewalBottomSheetFragment(): VasAutoRenewalBottomSheetFragment
    @ContributesAndroidInjector
    abstract fun contributeVasConfirmPayAlertFragment(): VasConfirmPayAlertFragment
    @ContributesAndroidInjector
    abstract fun contributeVasPayWebViewFragment(): VasPayWebViewFragment
    @ContributesAndroidInjector
    abstract fun contributeVasPaymentListBottomSheetFragment(): VasPaymentListBottomSheetFragment
    @ContributesAndroidInjector
    abstract fun contributeVasPromotionListFragment(): VasPromotionListFragment
    @ContributesAndroidInjector
    abstract fun contributeVasChangePhoneDialogFragment(): VasChangePhoneDialogFragment
}
