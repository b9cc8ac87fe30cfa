/*
 * Contributes Dagger Android injectors for sixteen activities and fragments across the product,
 * VAS payment, limits, tariff and recognition features, all siblings under whichever component
 * installs this module. Activities that host other screens carry the related builder modules into
 * their own subcomponents, while the payment dialogs and the limits list get flat injectors here.
 * Only ProductPagerActivity is scoped, with ActivityScope.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity
import com.selmetec.youla.activities.DynamicActivity
import com.selmetec.youla.activities.product.AddProductActivity
import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.activities.user.FragmentContainerActivity
import com.selmetec.youla.di.modules.AdditionCheckBuilderModule
import com.selmetec.youla.di.modules.FragmentsContainerActivityModule
import com.selmetec.youla.di.modules.MyProductListFragmentBuildersModule
import com.selmetec.youla.di.modules.ProductListFragmentBuildersModule
import com.selmetec.youla.di.modules.ProductPageFragmentBuildersModule
import com.selmetec.youla.di.modules.ProductPagerActivityModule
import com.selmetec.youla.di.modules.RecognitionFragmentBuildersModule
import com.selmetec.youla.di.modules.TariffLandingBuilderModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.InsufficientWalletCoinDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.presentation.activities.LimitsActivity
import com.selmetec.youla.presentation.fragments.LimitsListFragment
import com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingActivity
import com.selmetec.youla.product.di.AddProductModuleBindsModule
import com.selmetec.youla.product.di.ProductModule
import com.selmetec.youla.recognition.ui.RecognitionActivity
import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SpreadingBuildersModule {

    /**
     * The container activity's subcomponent holds both product list builder modules, so those
     * fragments' subcomponents are children of this activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = [
        MyProductListFragmentBuildersModule::class,
        ProductListFragmentBuildersModule::class,
        FragmentsContainerActivityModule::class
    ])
    abstract fun contributeFragmentContainerActivity(): FragmentContainerActivity

    @ContributesAndroidInjector
    abstract fun contributeDynamicActivity(): DynamicActivity

    /**
     * Fragments contributed at this level get subcomponents whose parent is the installing
     * component, not any activity, so they cannot reach bindings from an activity subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeOnboardingFeaturesFragment(): OnboardingFeaturesFragment

    @ContributesAndroidInjector
    abstract fun contributeVasPaymentListBottomSheetFragment(): VasPaymentListBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeActiveSellerVasActivity(): ActiveSellerVasActivity

    @ContributesAndroidInjector
    abstract fun contributeVasChangePhoneDialogFragment(): VasChangePhoneDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeCallMeDialogFragment(): CallMeDialogFragment

    /**
     * ActivityScope is applied to the generated subcomponent, so bindings in its four modules that
     * use that scope last one activity instance, and StoreBindModule's router and delegates are
     * visible to it and its nested subcomponents.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [
        ProductPageFragmentBuildersModule::class,
        ProductPagerActivityModule::class,
        ProductModule::class,
        StoreBindModule::class
    ])
    abstract fun contributeProductPageActivity(): ProductPagerActivity

    /**
     * RecognitionFragmentBuildersModule is installed only beneath RecognitionActivity, so its
     * bindings stay within this activity's subcomponent and its children.
     */
    @ContributesAndroidInjector(modules = [RecognitionFragmentBuildersModule::class])
    abstract fun recognitionActivity(): RecognitionActivity

    @ContributesAndroidInjector
    abstract fun contributeVasPayWebViewFragment(): VasPayWebViewFragment

    @ContributesAndroidInjector
    abstract fun contributeInsufficientWalletCoinDialogFragment(): InsufficientWalletCoinDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeLimitsActivity(): LimitsActivity

    @ContributesAndroidInjector
    abstract fun contributeLimitsListFragment(): LimitsListFragment

    /**
     * The add product, addition check and tariff landing activities each install a module that no
     * other entry here shares.
     */
    @ContributesAndroidInjector(modules = [AddProductModuleBindsModule::class])
    abstract fun contributeAddProductActivity(): AddProductActivity

    @ContributesAndroidInjector(modules = [AdditionCheckBuilderModule::class])
    abstract fun contributeAdditionCheckActivity(): AdditionCheckActivity

    @ContributesAndroidInjector(modules = [TariffLandingBuilderModule::class])
    abstract fun contributeAddProductTariffLandingActivity(): AddProductTariffLandingActivity
}
