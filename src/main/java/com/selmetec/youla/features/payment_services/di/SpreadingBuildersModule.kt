/*
 * Registers Dagger-Android injectors for the product page, add-product, tariff landing, addition
 * check, limits, container and dynamic activities, and for the VAS payment fragments. Each method
 * makes Dagger generate a subcomponent whose parent is the component that installs this module.
 * The modules listed in an annotation go only into that one screen's subcomponent.
 */
package com.selmetec.youla.features.payment_services.di

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.di.modules.AdditionCheckBuilderModule
import com.selmetec.youla.di.modules.FragmentsContainerActivityModule
import com.selmetec.youla.di.modules.MyProductListFragmentBuildersModule
import com.selmetec.youla.di.modules.ProductListFragmentBuildersModule
import com.selmetec.youla.di.modules.ProductPageFragmentBuildersModule
import com.selmetec.youla.di.modules.TariffLandingBuilderModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.dynamic.presentation.DynamicActivity
import com.selmetec.youla.features.product.add_product.di.AddProductModule
import com.selmetec.youla.features.product.add_product.presentation.AddProductActivity
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingActivity
import com.selmetec.youla.features.product.details.di.IslandProductExternalModule
import com.selmetec.youla.features.product.details.di.ProductModule
import com.selmetec.youla.features.product.details.di.ProductPagerActivityModule
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity
import com.selmetec.youla.features.store.di.StoreBindModule
import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.presentation.activities.LimitsActivity
import com.selmetec.youla.presentation.fragments.LimitsListFragment
import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckActivity
import com.selmetec.youla.utils.FragmentContainerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@StabilityInferred(parameters = 1)
abstract class SpreadingBuildersModule {

    /**
     * ActivityScope on this injector scopes the generated subcomponent. Bindings scoped
     * ActivityScope in its five modules therefore live as long as one ProductPagerActivity
     * instance and are shared across everything that subcomponent injects.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            ProductPageFragmentBuildersModule::class,
            ProductPagerActivityModule::class,
            ProductModule::class,
            StoreBindModule::class,
            IslandProductExternalModule::class
        ]
    )
    abstract fun contributeProductPageActivity(): ProductPagerActivity

    /**
     * This injector and the other unscoped ones get subcomponents with no scope. Their modules
     * therefore cannot hold scoped bindings of their own, and unscoped objects are built fresh on
     * each injection.
     */
    @ContributesAndroidInjector(
        modules = [
            TariffLandingBuilderModule::class
        ]
    )
    abstract fun contributeAddProductTariffLandingActivity(): AddProductTariffLandingActivity

    @ContributesAndroidInjector(
        modules = [
            AddProductModule::class
        ]
    )
    abstract fun contributeAddProductActivity(): AddProductActivity

    /**
     * Fragments registered here are siblings of the activities, not their children. They resolve
     * dependencies from the parent graph and never see activity-level bindings such as those from
     * ProductModule.
     */
    @ContributesAndroidInjector
    abstract fun contributeVasPaymentListBottomSheetFragment(): VasPaymentListBottomSheetFragment

    @ContributesAndroidInjector(
        modules = [AdditionCheckBuilderModule::class]
    )
    abstract fun contributeAdditionCheckActivity(): AdditionCheckActivity

    @ContributesAndroidInjector
    abstract fun contributeVasChangePhoneDialogFragment(): VasChangePhoneDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPayWebViewFragment(): VasPayWebViewFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingFeaturesFragment(): OnboardingFeaturesFragment

    @ContributesAndroidInjector
    abstract fun contributeCallMeDialogFragment(): CallMeDialogFragment

    /**
     * The container activity gets both product list builder modules, so the injectors those
     * modules declare become children of this activity's subcomponent.
     */
    @ContributesAndroidInjector(
        modules = [
            MyProductListFragmentBuildersModule::class,
            ProductListFragmentBuildersModule::class,
            FragmentsContainerActivityModule::class,
        ]
    )
    abstract fun contributeFragmentContainerActivity(): FragmentContainerActivity

    @ContributesAndroidInjector
    abstract fun contributeLimitsActivity(): LimitsActivity

    @ContributesAndroidInjector
    abstract fun contributeLimitsListFragment(): LimitsListFragment

    /**
     * DynamicActivity has no modules, so it is injected only with bindings from the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun contributeDynamicActivity(): DynamicActivity

}
