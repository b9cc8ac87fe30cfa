/*
 * Contributes injector subcomponents for ProductPageFragment and PriceReductionDialogFragment. It
 * also includes VkBindingFragmentModule, whose bindings join the component that installs this
 * module, where both fragment subcomponents can reach them.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule
import com.selmetec.youla.features.pricereduction.PriceReductionDialogFragment
import com.selmetec.youla.features.product.details.presentation.ProductPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        VkBindingFragmentModule::class
    ]
)
abstract class ProductPageFragmentBuildersModule{
    @ContributesAndroidInjector
    abstract fun contributeProductPageFragment(): ProductPageFragment

    @ContributesAndroidInjector
    abstract fun contributePriceReductionFragment(): PriceReductionDialogFragment
}
