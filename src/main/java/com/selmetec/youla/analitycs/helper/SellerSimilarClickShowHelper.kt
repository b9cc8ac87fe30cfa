package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.models.AnalyticsData
import com.selmetec.youla.models.entity.ProductEntity

import org.json.JSONObject

class SellerSimilarClickShowHelper(private val searchId: String?,
                                   private var searchType: String?,
                                   private val analyticsIds: JSONObject):
        BaseProductListClickShowHelper() {

    /**
     * Метод клика
     * @param product - продукт, на который был совершён клик
     */

    override fun click(product: ProductEntity) {
        // Clicks and shows go to the main page analytics, using the same payload built by
        // paramsFromProduct.
        AnalyticsManager.mainPage().adClick(product.paramsFromProduct())
    }
    /**
     *  Под капотом маркает переданный [ProductEntity] как показанный и сразу же шлёт эвент в
     *  аналитику.
     *  @param product - переданный [ProductEntity]
     */
    override fun markAsShowAndSendEventIfNeed(product: ProductEntity) {
        // Every call sends one ad show event. Nothing here checks whether the product was already
        // shown.
        AnalyticsManager.mainPage().adShow(product.paramsFromProduct())
    }

    /**
     * Метод, конвертирующий [ProductEntity] в [JSONObject]
     */
    private fun ProductEntity.paramsFromProduct() =
            AdShowEvent(AnalyticsData.ProductDiscount(this), viewType, searchType, searchId, analyticsIds, promotionType.toInt(), false).params
}
