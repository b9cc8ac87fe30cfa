/*
 * Registers Android injectors for the tariff flow, the profile screens and the paid-service
 * dialogs, and pulls in AdditionalServicesModule through includes. No entry installs its own
 * modules and none is scoped, so each generated subcomponent resolves bindings only from the
 * component that installs this module, plus AdditionalServicesModule. Activities and fragments sit
 * at the same level here, so the fragment subcomponents hang off that installing component rather
 * than off the tariff activities' subcomponents.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.activities.user.MyProfileActivity
import com.selmetec.youla.additional_services.AdditionalServicesModule
import com.selmetec.youla.fragments.user.AnonUserProfileFragment
import com.selmetec.youla.fragments.user.MyUserProfileFragment
import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.InsufficientWalletCoinDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment
import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity
import com.selmetec.youla.tariff.presentation.activity.NonTranslucentCreateTariffActivity
import com.selmetec.youla.tariff.presentation.activity.TranslucentCreateTariffActivity
import com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment
import com.selmetec.youla.tariff.presentation.fragments.TariffListFragment
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment
import com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentFragment
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountFragment
import com.selmetec.youla.tariff.presentation.screen.geo.GeoFragment
import com.selmetec.youla.tariff.presentation.screen.package_settings.PackageSettingsFragment
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment
import com.selmetec.youla.tariff.tariff_features.TariffFeaturesFragment
import com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * includes adds AdditionalServicesModule's bindings to whichever component installs this module,
 * which makes them visible to every subcomponent generated below it.
 */
@Module(includes = [AdditionalServicesModule::class])
abstract class TariffBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeTariffFeaturesFragment(): TariffFeaturesFragment

    /**
     * The translucent and non-translucent create-tariff activities each need their own entry.
     * Injectors are keyed by exact class, so a shared supertype would not cover them.
     */
    @ContributesAndroidInjector
    abstract fun contributeTranslucentCreateTariffActivity(): TranslucentCreateTariffActivity

    @ContributesAndroidInjector
    abstract fun contributeNonTranslucentCreateTariffActivity(): NonTranslucentCreateTariffActivity

    /**
     * The method name says tariff, but the registered type is ChargedServicesActivity; the return
     * type decides which class gets an injector.
     */
    @ContributesAndroidInjector
    abstract fun contributeTariffActivity(): ChargedServicesActivity

    @ContributesAndroidInjector
    abstract fun contributeTariffInfoFragment(): TariffInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffPlansListFragment(): TariffPlansListFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffListFragment(): TariffListFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffActionsBottomSheetFragment(): TariffActionsBottomSheetFragment

    /**
     * The profile activity and both profile fragments are registered in this module, so they are
     * injectable only in a graph that installs it.
     */
    @ContributesAndroidInjector
    abstract fun contributeMyProfileActivity(): MyProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeAnonUserProfileFragment(): AnonUserProfileFragment

    @ContributesAndroidInjector
    abstract fun contributeMyUserProfileFragment(): MyUserProfileFragment

    /**
     * This entry and the four after it also appear in VasBuildersModule. The two modules must not
     * be installed into the same component, or the injector map gets duplicate class keys and
     * Dagger refuses to build it.
     */
    @ContributesAndroidInjector
    abstract fun contributeOnboardingFeaturesFragment(): OnboardingFeaturesFragment

    @ContributesAndroidInjector
    abstract fun contributeVasChangePhoneDialogFragment(): VasChangePhoneDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPaymentListBottomSheetFragment(): VasPaymentListBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeCallMeDialogFragment(): CallMeDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPayWebViewFragment(): VasPayWebViewFragment

    @ContributesAndroidInjector
    abstract fun contributeInsufficientWalletCoinDialogFragment(): InsufficientWalletCoinDialogFragment

    /**
     * Being internal restricts callers only; the injector is generated as for the other entries.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeCategoriesFragment(): CategoriesFragment

    /**
     * The screens from here down come from the tariff presentation packages. Each one is injected
     * independently, so a new screen of this kind needs its own entry with its fragment as the
     * return type.
     */
    @ContributesAndroidInjector
    abstract fun contributeGeoFragment(): GeoFragment

    @ContributesAndroidInjector
    abstract fun contributePackageSettingsFragment(): PackageSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffSettingsFragment(): TariffSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeDeploymentFragment(): DeploymentFragment

    @ContributesAndroidInjector
    abstract fun contributeDeploymentAmountFragment(): DeploymentAmountFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffCheckFragment(): TariffCheckFragment

}
