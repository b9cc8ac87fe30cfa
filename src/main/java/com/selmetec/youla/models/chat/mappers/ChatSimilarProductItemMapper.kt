/*
 * Turns one similar-product DTO into a chat adapter item. Price text goes through CostFormatter,
 * labels through LabelListMapper, the distance badge through BadgeCompatBuilder and favorite state
 * through FavoriteChatMapper. As an RxJava Function it can be passed to map, and
 * ChatSimilarProductListMapper applies it to every DTO of a list.
 */
package com.selmetec.youla.models.chat.mappers

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.dto.ChatSimilarProductDTO
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.functions.Function
import javax.inject.Inject

class ChatSimilarProductItemMapper @Inject constructor(
        private val costFormatter: CostFormatter,
        private val favMapper: FavoriteChatMapper,
        private val labelListMapper: LabelListMapper,
        private val badgeBuilder: BadgeCompatBuilder
) : Function<ChatSimilarProductDTO, YAdapterItem.ChatSimilarProductItem> {

    override fun apply(dto: ChatSimilarProductDTO): YAdapterItem.ChatSimilarProductItem {
        // Arguments are positional and must follow the ChatSimilarProductItem constructor order;
        // the original price is null when the DTO value is null or blank (for example only
        // spaces), and the meta keeps id, product type, owner id and name.
        return YAdapterItem.ChatSimilarProductItem(
                dto.name,
                dto.image.url,
                costFormatter.priceFormatter.replaceRoubleCompat(dto.priceText),
                dto.originalPriceText
                        ?.takeIf { it.isNotBlank() }
                        ?.let { costFormatter.priceFormatter.replaceRoubleCompat(dto.originalPriceText) },
                dto.discountText,
                dto.description,
                labelListMapper.apply(dto.fields),
                badgeBuilder.buildDistance(dto.distance, dto.isDeliveryAvailable),
                dto.isPaymentAvailable,
                dto.isVerified,
                dto.action,
                favMapper.apply(dto),
                YAdapterItemMeta.ProductMeta.ChatSimilar(
                        dto.id,
                        dto.productType,
                        dto.owner.id,
                        dto.name
                )
        )
    }
}
