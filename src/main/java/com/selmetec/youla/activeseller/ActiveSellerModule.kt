/*
 * Dagger module for the active-seller feature. It binds each interface to its implementation in
 * this package, includes the fragment modules of the landing and top-categories screens, and
 * provides the category mapper. The @Binds methods are abstract and never called. Dagger reads
 * them to supply the implementation wherever the interface is injected, so each implementation
 * needs its @Inject constructor.
 */
package com.selmetec.youla.activeseller

import com.selmetec.youla.active_seller_vas.contract.ActiveSellerVasExternalRouter
import com.selmetec.youla.activeseller.landing.di.ActiveSellerFragmentsModule
import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics
import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerExternalRouter
import com.selmetec.youla.activeseller.top_categories.di.TopCategoriesFragmentsModule
import com.selmetec.youla.activeseller.top_categories.domain.ActiveSellerTopCategoriesInteractor
import com.selmetec.youla.adapters.item.category.CategoryViewSettings
import com.selmetec.youla.adapters.item.category.ViewType
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper
import com.selmetec.youla.providers.ActiveSellerVasAnalytics

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        ActiveSellerFragmentsModule::class,
        TopCategoriesFragmentsModule::class
    ]
)
abstract class ActiveSellerModule {

    @Binds
    abstract fun bindActiveSellerAnalytics(
        analytics: ActiveSellerAnalyticsImpl
    ): ActiveSellerAnalytics

    @Binds
    abstract fun bindActiveSellerVasAnalytics(
        analytics: ActiveSellerVasAnalyticsImpl
    ): ActiveSellerVasAnalytics

    @Binds
    abstract fun bindActiveSellerExternalRouter(
        router: ActiveSellerExternalRouterImpl
    ): ActiveSellerExternalRouter

    @Binds
    abstract fun bindActiveSellerVasExternalRouter(
        router: ActiveSellerVasExternalRouterImpl
    ): ActiveSellerVasExternalRouter

    @Binds
    abstract fun bindActiveSellerTopCategoriesInteractor(
        interactor: ActiveSellerTopCategoriesInteractorImpl
    ): ActiveSellerTopCategoriesInteractor

    companion object {
        /**
         * The method has no scope annotation, so Dagger builds a new mapper for each injection.
         */
        @Provides
        fun provideCategoryListToCategoryItemListMapper(): CategoryListToCategoryItemListMapper {
            // Category items use the add-product settings. The second argument is null.
            return CategoryListToCategoryItemListMapper(
                CategoryViewSettings.createSettings(ViewType.ADD_PRODUCT),
                null
            )
        }
    }
}
