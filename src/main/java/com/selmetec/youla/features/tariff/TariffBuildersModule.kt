/*
 * Declares Dagger Android injectors for tariff, paid-services and own-profile screens. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for its return type and
 * bind its factory, so that activity or fragment can be injected. Installed by TariffComponent,
 * these generated injectors become its children and resolve bindings from it and its ancestors.
 * None of the methods names modules or a scope, so each generated injector is unscoped and gets
 * everything from the parent.
 */
package com.selmetec.youla.features.tariff

import com.selmetec.youla.features.additional_services.AdditionalServicesModule
import com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity
import com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment
import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment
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
 * Including AdditionalServicesModule adds its bindings to any component that installs this module,
 * here TariffComponent.
 */
@Module(includes = [AdditionalServicesModule::class])
internal abstract class TariffBuildersModule {

    /**
     * The return type, not the method name, picks the class, so this registers
     * ChargedServicesActivity.
     */
    @ContributesAndroidInjector
    abstract fun contributeTariffActivity(): ChargedServicesActivity

    /**
     * Injectors are keyed by exact class, so the translucent and non-translucent activities each
     * need their own entry rather than sharing one.
     */
    @ContributesAndroidInjector
    abstract fun contributeTranslucentCreateTariffActivity(): TranslucentCreateTariffActivity

    @ContributesAndroidInjector
    abstract fun contributeNonTranslucentCreateTariffActivity(): NonTranslucentCreateTariffActivity

    /**
     * The profile activity and the two profile fragments below also get their injectors here, so
     * they see the same parent bindings as the tariff screens.
     */
    @ContributesAndroidInjector
    abstract fun contributeMyProfileActivity(): MyProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeMyUserProfileFragment(): MyUserProfileFragment

    @ContributesAndroidInjector
    abstract fun contributeAnonUserProfileFragment(): AnonUserProfileFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffListFragment(): TariffListFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffPlansListFragment(): TariffPlansListFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingFeaturesFragment(): OnboardingFeaturesFragment

    /**
     * Dialog and bottom-sheet fragments are registered the same way as plain fragments; the method
     * form does not differ by fragment kind.
     */
    @ContributesAndroidInjector
    abstract fun contributeVasChangePhoneDialogFragment(): VasChangePhoneDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeCategoriesFragment(): CategoriesFragment

    @ContributesAndroidInjector
    abstract fun contributeDeploymentFragment(): DeploymentFragment

    @ContributesAndroidInjector
    abstract fun contributeGeoFragment(): GeoFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffInfoFragment(): TariffInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffFeaturesFragment(): TariffFeaturesFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffSettingsFragment(): TariffSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributePackageSettingsFragment(): PackageSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeTariffCheckFragment(): TariffCheckFragment

    /**
     * A screen type missing from this list cannot be injected through these injectors, so any new
     * tariff fragment must be added here.
     */
    @ContributesAndroidInjector
    abstract fun contributeTariffActionsBottomSheetFragment(): TariffActionsBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPayWebViewFragment(): VasPayWebViewFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPaymentListBottomSheetFragment(): VasPaymentListBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeCallMeDialogFragment(): CallMeDialogFragment

    /**
     * Adding a screen means adding one more abstract method like this; the order of the entries
     * has no effect.
     */
    @ContributesAndroidInjector
    abstract fun contributeDeploymentAmountFragment(): DeploymentAmountFragment
}
