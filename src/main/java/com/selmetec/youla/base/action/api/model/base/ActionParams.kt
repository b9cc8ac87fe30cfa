/*
 * Read-only view of an action's parsed parameters, from type and screen codes to ids, texts, URLs
 * and filters, which validators read the same way whether JSON, a URI or a deeplink produced them.
 */
package com.selmetec.youla.base.action.api.model.base

interface ActionParams {
    val type: Int
    val screen: Int
    val analytics: String?
    val allParams: String
    val productId: String
    val storeId: String
    val hasScreen: Boolean
    val orderId: String
    val title: String
    val text: String
    val chatId: String
    val url: String
    val fiscalUrl: String
    val messageId: String
    val categorySlug: String
    val imageUrl: String
    val productIds: List<String>
    val priceSetId: String
    val actionPath: String
    val filterParams: FilterParams
    val tabId: Int
    val popupId: Int
    val userId: String
    val disputeId: String
    val userType: String
    val isTrial: Boolean
}
