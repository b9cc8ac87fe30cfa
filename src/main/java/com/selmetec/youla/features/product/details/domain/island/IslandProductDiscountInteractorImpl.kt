/*
 * Turns the discount on a single product on or off through DiscountsApi, stores the product the
 * server returns in the local database, and returns a message string for the user. Disabling
 * returns a fixed text. Enabling first refreshes the current user, saves the product and logs
 * cashback analytics, then builds a description from that product's discounted price and cashback.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.AnalyticsData
import com.selmetec.youla.analytics.CashbackAnalytics
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.discount_management.data.DiscountsApi
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.dependencies.IslandProductDiscountInteractor
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.Single
import javax.inject.Inject

class IslandProductDiscountInteractorImpl @Inject constructor(
    private val discountsApi: DiscountsApi,
    private val userService: UserServiceProvider,
    private val analyticsHelper: CashbackAnalytics,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider
) : IslandProductDiscountInteractor {

    override fun disableDiscount(
        productId: String
    ): Single<String> =
        discountsApi
            .disableSingleDiscount(productId).map { product ->
                discountsApi.saveProductInDb(product)
                // The returned text is the same for every product; the saved product is not used
                // in it.
                resourceProvider.getString(
                    com.selmetec.youla.product.R.string.discount_disabled,
                )
            }

    override fun enableDiscount(productId: String): Single<String> =
        discountsApi.enableSingleDiscount(productId)
            .doOnSuccess { product ->
                userService.updateCurrentUser()
                discountsApi.saveProductInDb(product)
                analyticsHelper.discountsApply(
                    SourceScreen.PRODUCT,
                    listOf(AnalyticsData.ProductDiscount(product)),
                )
            }.map(::buildDiscountDescription)

    /**
     * The first format argument is the discounted price formatted together with the product's
     * price text; the second is the cashback plural string, with product.cashback passed as its
     * format argument and -1 as its quantity.
     */
    private fun buildDiscountDescription(product: ProductEntity): String =
        resourceProvider.getString(
            com.selmetec.youla.product.R.string.discount_alert_description,
            costFormatter.priceFormatter.format(
                product.discountedPrice,
                product.priceText,
            ),
            resourceProvider.getQuantityString(R.plurals.cashback, -1, product.cashback, product.cashback),
        )
}
