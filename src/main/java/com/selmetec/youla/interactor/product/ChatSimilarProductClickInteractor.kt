/*
 * Handles clicks in the chat similar-products list by sending the similar-product analytics event
 * and building a ProductIntent for the clicked item. Both overrides accept only ChatSimilar meta
 * and throw IllegalArgumentException for any other meta.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.ChatAnalytics
import com.selmetec.youla.analitycs.createSourceViewAnalyticsIds
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.list.YAdapterItemMeta
import javax.inject.Inject

class ChatSimilarProductClickInteractor @Inject constructor(
        private val chatAnalytics: ChatAnalytics
) : AbstractProductClickInteractor() {

    override fun sendAnalytics(event: YUIEvent.Click.ProductClick) {
        when (val meta = event.meta) {
            is YAdapterItemMeta.ProductMeta.ChatSimilar -> {
                chatAnalytics.similarProductClick(meta)
            }
            else -> throw IllegalArgumentException("$meta for chat similar list is not supported yet")
        }
    }

    override fun map(event: YUIEvent.Click.ProductClick): ProductIntent {
        when (val meta = event.meta) {
            is YAdapterItemMeta.ProductMeta.ChatSimilar -> {
                // The entity is built straight from the chat-similar meta of the clicked row.
                val productEntity = ProductEntity(meta)
                return ProductIntent().apply {
                    withProductEntity(productEntity)
                    // The source label marks the product view as opened from the chat similar
                    // list.
                    withAnalyticsIds(createSourceViewAnalyticsIds(SourceScreen.CHAT_SIMILAR.label))
                }
            }
            else -> throw IllegalArgumentException("$meta for chat similar is not supported yet")
        }
    }
}
