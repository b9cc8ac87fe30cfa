/*
 * Describes a read-only bundle of parameters: screen, user, product, store, category, chat,
 * dispute and order values, plus the raw parameter text and action path. Only analytics may be
 * null, and the filter settings sit in a nested FilterParams.
 */
package com.selmetec.youla.actions

interface ActionParams {
    val startWithFace: Boolean
    val hasScreen: Boolean
    val screen: Int
    val text: String
    val userId: String
    val userType: String
    val productId: String
    val productIds: List<String>
    val title: String
    val url: String
    val promocode: String
    val tabId: Int
    val storeId: String
    val categorySlug: String
    val filterParams: FilterParams
    val isTrial: Boolean
    val imageUrl: String
    val popupId: Int
    val type : Int
    val analytics: String?
    val chatId: String
    val disputeId: String
    val fiscalUrl: String
    val orderId: String
    val allParams: String
    val actionPath: String
}
