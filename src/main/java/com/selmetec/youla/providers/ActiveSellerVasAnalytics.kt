/*
 * Reports that the active seller VAS screen opened, with category, product and promotions.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData

interface ActiveSellerVasAnalytics {
    fun showActiveSellerVasScreen(
        screen: String,
        categoryId: String,
        subCategoryId: String,
        productId: String,
        promotions: List<AnalyticsOpenScreenData>
    )
}
