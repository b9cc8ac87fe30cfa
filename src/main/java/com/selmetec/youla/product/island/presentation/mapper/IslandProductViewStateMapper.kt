/*
 * Turns an IslandProductState into the IslandProductViewState the screen renders, flattening its
 * sections into one ordered list of adapter items. map walks the sections in order and may emit a
 * title for each section. It then sends each block, by type, to a private add helper that appends
 * zero or more items, often with padding or separator spacers, to one shared mutable list.
 * Alongside the items it builds a parallel list of section ids, one per item. The gallery,
 * toolbar, footer and loading flags are mapped separately and never enter the item list.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductBadge
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.presentation.IslandProductFooterItemFactory
import com.selmetec.youla.product.island.presentation.IslandProductViewState
import com.selmetec.youla.product.island.presentation.mapper.card.ProductCardListMapper
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.ProductAttributesBlockState
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductButtonAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductPadding4AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductSectionTitleItem
import javax.inject.Inject

/**
 * Injected mappers handle the block kinds that need resources or formatting; the other kinds are
 * converted by to... extension functions on the block itself.
 */
class IslandProductViewStateMapper @Inject constructor(
        private val deliveryForeignItemMapper: ProductDeliveryForeignItemMapper,
        private val galleryMapper: IslandProductGalleryMapper,
        private val productTitleWithPriceItemMapper: ProductTitleWithPriceItemMapper,
        private val attributeItemMapper: AttributeItemMapper,
        private val productAutoRenewalItemMapper: ProductAutoRenewalItemMapper,
        private val autoBoostItemMapper: ProductAutoBoostItemMapper,
        private val promotionItemMapper: ProductPromotionItemMapper,
        private val statisticsMapper: ProductStatisticsItemMapper,
        private val productDeliverySettingsItemMapper: ProductDeliverySettingsItemMapper,
        private val orderItemMapper: ProductOrderItemMapper,
        private val productFooterItemFactory: IslandProductFooterItemFactory,
        private val productListMapper: ProductCardListMapper,
        private val productDefferBlockShimmerMapper: ProductDefferBlockShimmerMapper
) {

    /**
     * Works in one pass. Items and sectionIds are only grown inside the section loop, so
     * sectionIds[i] names the section that produced items[i].
     */
    fun map(from: IslandProductState): IslandProductViewState {
        val sectionIds = mutableListOf<String>()
        val items = mutableListOf<AdapterItem>()

        for (section in from.sections) {
            // Marks where this section's items begin, so its id range can be filled once all its
            // blocks are appended.
            val startIndex = items.size

            // set title
            if (section.title.isNotEmpty()) {
                // Only a non-empty title adds a title row; an empty title adds nothing and
                // contributes no id.
                items.add(ProductSectionTitleItem(section.title))
            }

            for ((index, block) in section.blocks.withIndex()) {

                // append separator between blocks
                if (index  > 0 && section.separator == ProductSection.Separator.Line && items.isNotEmpty()) {
                    items.add(ProductAdapterItem.Separator())
                }

                // Each helper appends directly to items, so whatever it adds falls inside this
                // section's id range.
                when (block) {
                    is ProductBlock.DeliveryForeign -> addDeliveryForeign(items, block)
                    is ProductBlock.Geo -> addGeo(items, block)
                    is ProductBlock.TitleWithPrice -> addTitleWithPrice(items, block)
                    is ProductBlock.Description -> addDescription(items, block)
                    is ProductBlock.Gallery -> {
                        // The gallery block adds no row of its own, because the gallery is mapped
                        // into the view state's Gallery field below. For an owner it leaves a
                        // Padding16 unless it is the section's last block. The == true comparison
                        // treats null the same as false.
                        if (from.isOwner == true && (section.blocks.lastIndex != index)) {
                            items.add(ProductAdapterItem.Padding16())
                        }
                    }
                    is ProductBlock.Owner -> addOwner(items, block)
                    is ProductBlock.ProductAttributesBlock -> {
                        // The attribute rows come from the state's productAttributesBlockState;
                        // the block only fixes where they appear.
                        addAttributes(items, from.productAttributesBlockState)
                    }
                    is ProductBlock.AutoRenewal -> addAutoRenewal(items, block)
                    is ProductBlock.AutoBoost -> addAutoBoost(items, block)
                    is ProductBlock.PromotionsItem -> addPromotions(items, block)
                    is ProductBlock.Statistics -> addStatistics(items, block)
                    is ProductBlock.CreditButton -> addCreditButton(items, block)
                    is ProductBlock.NativeAdvert -> addNativeAdvert(items, block)
                    is ProductBlock.DeliverySettings -> addDeliverySettings(items, block)
                    is ProductBlock.Order -> addOrder(items, block, from.isOwner == true)
                    is ProductBlock.Share -> addShare(items, block)
                    is ProductBlock.Complaint -> addComplaint(items, block)
                    is ProductBlock.Portfolio -> addPortfolio(items, block)
                    is ProductBlock.BuyerButtons -> addBuyerButtons(items, block)
                    is ProductBlock.PromotionsBanner -> addPromotionsBanner(items, block)
                    is ProductBlock.OwnerButtons -> addOwnerButtons(items, block)
                    is ProductBlock.PublicationInfo -> addPublicationInfo(items, block)
                    is ProductBlock.ProductList -> addProductList(items, block)
                    is ProductBlock.Moderation -> addModeration(items, block)
                    is ProductBlock.Deferred -> addDeferred(items, block)
                    is ProductBlock.Container -> addContainer()
                    is ProductBlock.NativeListAdvert -> addNativeListAdvert(items, block)
                }
            }

            val endIndex = items.size
            // Every item added since startIndex belongs to this section, so the id is repeated
            // once per item. For example, a section with a title and two block rows adds three
            // copies of its id.
            for (index in startIndex until endIndex) {
                sectionIds += section.id
            }
        }

        // Gallery items are mapped from state.gallery no matter where, or whether, a Gallery block
        // appears in the sections.
        val galleryItem = galleryMapper.map(from.gallery)

        // get gallery top left badge item
        val galleryTopLeftBadgeItem = (from.gallery?.badge as? ProductBadge.Text)

        // Only a ProductBadge.Text becomes the gallery badge; any other badge type, or a null
        // gallery, gives null.
        return IslandProductViewState(
                items = items,
                toolbarWidget = from.navbar,
                footerWidget = productFooterItemFactory.buildFloatingItem(from.isOwner, from.footerPrice),
                isLoading = from.isLoading,
                isShowShimmer = from.isShowShimmer,
                gallery = IslandProductViewState.Gallery(
                        items = galleryItem,
                        selectedPosition = from.selectedGalleryPosition,
                        badge = galleryTopLeftBadgeItem
                ),
                sectionIds = sectionIds,
                productId = from.productId,
                loadingError = from.loadingError,
                needScrollToTop = from.needScrollToTop
        )
    }

    /**
     * Always adds the address row. The moderation notice row follows only when noticeText has a
     * non-whitespace character.
     */
    private fun addGeo(items: MutableList<AdapterItem>, block: ProductBlock.Geo) {
        items.add(block.toAddressItem())
        if (!block.noticeText.isBlank()) {
            items.add(block.toModerationAddressItem())
        }
    }

    private fun addNativeAdvert(items: MutableList<AdapterItem>, block: ProductBlock.NativeAdvert) {
        // The elvis return leaves without adding anything when the block maps to null.
        items.add(block.toNativeAdvertItem() ?: return)
    }

    private fun addComplaint(items: MutableList<AdapterItem>, block: ProductBlock.Complaint) {
        val toComplaintItem = block.toComplaintItem()
        if (toComplaintItem.isNotEmpty()) {
            items.addAll(toComplaintItem)
        }
    }

    /**
     * The card rows come from the injected ProductCardListMapper; an empty result leaves items
     * unchanged.
     */
    private fun addProductList(items: MutableList<AdapterItem>, block: ProductBlock.ProductList) {
        val cardItems = productListMapper.map(block)
        if (cardItems.isNotEmpty()) {
            items.addAll(cardItems)
        }
    }

    private fun addPublicationInfo(items: MutableList<AdapterItem>, block: ProductBlock.PublicationInfo) {
        val toPublicationInfoItems = block.toPublicationInfoItems()
        if (toPublicationInfoItems.isNotEmpty()) {
            items.addAll(toPublicationInfoItems)
        }
    }

    /**
     * Adds the moderation row, then an optional button with a Padding16 above it, and always a
     * closing Padding16. The result is two items without a usable button and four with one.
     */
    private fun addModeration(items: MutableList<AdapterItem>, block: ProductBlock.Moderation) {
        items.add(block.toModeration())
        block.button?.let {
            // If a button converts to null, it is dropped together with its leading padding.
            it.toProductIslandButton()?.also { button ->
                items.add(ProductAdapterItem.Padding16())
                items.add(ProductButtonAdapterItem(button))
            }
        }
        items.add(ProductAdapterItem.Padding16())
    }

    private fun addCreditButton(items: MutableList<AdapterItem>, block: ProductBlock.CreditButton) {
        items.add(block.toCreditButtonItem() ?: return)
    }

    /**
     * Puts a Padding12 between buttons and ends the group with one Padding16. Three buttons give
     * B, P12, B, P12, B, P16; no buttons add nothing.
     */
    private fun addOwnerButtons(items: MutableList<AdapterItem>, block: ProductBlock.OwnerButtons) {
        for ((index, button) in block.buttons.withIndex()) {
            val island = button.toProductIslandButton()
            if (index > 0) {
                items.add(ProductAdapterItem.Padding12())
            }
            items.add(ProductButtonAdapterItem(island))
        }

        if (block.buttons.isNotEmpty()) {
            items.add(ProductAdapterItem.Padding16())
        }
    }

    /**
     * Always adds exactly two items: the discount banner and a Padding16 after it.
     */
    private fun addPromotionsBanner(items: MutableList<AdapterItem>, block: ProductBlock.PromotionsBanner) {
        items.add(block.toPromotionDiscount())
        items.add(ProductAdapterItem.Padding16())
    }

    private fun addBuyerButtons(items: MutableList<AdapterItem>, block: ProductBlock.BuyerButtons) {
        items.addAll(block.toButtonItems())
    }

    private fun addPortfolio(items: MutableList<AdapterItem>, block: ProductBlock.Portfolio) {
        items.add(block.toPortfolioItem())
    }

    private fun addShare(items: MutableList<AdapterItem>, block: ProductBlock.Share) {
        items.add(block.toShareItem())
    }

    private fun addContainer() {
        // Todo not implemented
    }

    /**
     * Deferred blocks are shown as shimmer placeholders chosen by block.type.
     */
    private fun addDeferred(items: MutableList<AdapterItem>, block: ProductBlock.Deferred) {
        val shimmers = productDefferBlockShimmerMapper.map(block.type)
        if (shimmers.isNotEmpty()) {
            items.addAll(shimmers)
        }
    }

    /**
     * A non-owner gets a Padding16 before the order row, and everyone gets one after it. That
     * makes three items for a non-owner and two for the owner.
     */
    private fun addOrder(items: MutableList<AdapterItem>, block: ProductBlock.Order, isOwner: Boolean) {
        val orderItem = orderItemMapper.map(block)
        if (!isOwner) {
            items.add(ProductAdapterItem.Padding16())
        }
        items.add(orderItem)
        items.add(ProductAdapterItem.Padding16())
    }

    private fun addDeliverySettings(items: MutableList<AdapterItem>, block: ProductBlock.DeliverySettings) {
        items.add(productDeliverySettingsItemMapper.map(block))
    }

    private fun addStatistics(items: MutableList<AdapterItem>, block: ProductBlock.Statistics) {
        items.add(statisticsMapper.map(block))
        items.add(ProductAdapterItem.Padding16())
    }

    /**
     * Only the Loaded variant whose placement item is non-null adds anything. The ad is always
     * followed by a Separator and a ProductPadding4AdapterItem.
     */
    private fun addNativeListAdvert(items: MutableList<AdapterItem>, block: ProductBlock.NativeListAdvert) {
        (block as? ProductBlock.NativeListAdvert.Loaded)?.let { loadedAd ->
            loadedAd.toMtAdPlacementItem()?.also { adItem ->
                val hasTitle = items.isNotEmpty() && items.last() is ProductSectionTitleItem
                // When the ad directly follows a section title, the leading Padding16 and
                // Separator are skipped so the title stays next to the ad. Otherwise they set the
                // ad apart from the previous item.
                if (!hasTitle) {
                    items.add(ProductAdapterItem.Padding16())
                    items.add(ProductAdapterItem.Separator())
                }
                items.add(adItem)
                items.add(ProductAdapterItem.Separator())
                items.add(ProductPadding4AdapterItem())
            }
        }
    }

    /**
     * Inserts a Separator between consecutive mapped items only, so three items give I, S, I, S,
     * I.
     */
    private fun addPromotions(items: MutableList<AdapterItem>, block: ProductBlock.PromotionsItem) {
        promotionItemMapper.map(block)
                .forEachIndexed { index, adapterItem ->
                    if (index > 0) {
                        items.add(ProductAdapterItem.Separator())
                    }
                    items.add(adapterItem)
                }
    }

    private fun addAutoBoost(items: MutableList<AdapterItem>, block: ProductBlock.AutoBoost) {
        items.add(autoBoostItemMapper.map(block))
    }


    private fun addAutoRenewal(
            items: MutableList<AdapterItem>,
            block: ProductBlock.AutoRenewal
    ) {
        items.add(productAutoRenewalItemMapper.map(block))
    }


    private fun addAttributes(
            items: MutableList<AdapterItem>,
            blockState: ProductAttributesBlockState?
    ) {
        // A null state, or a null result from the mapper, adds nothing.
        attributeItemMapper.map(blockState ?: return)?.also { adapterItems ->
            items.addAll(adapterItems)
        }
    }

    private fun addOwner(items: MutableList<AdapterItem>, block: ProductBlock.Owner) {
        items.add(block.toOwnerItem())
    }

    private fun addDescription(items: MutableList<AdapterItem>, block: ProductBlock.Description) {
        items.add(block.toDescriptionItem())
    }

    private fun addTitleWithPrice(items: MutableList<AdapterItem>, block: ProductBlock.TitleWithPrice) {
        items.add(productTitleWithPriceItemMapper.map(block))
    }

    private fun addDeliveryForeign(items: MutableList<AdapterItem>, block: ProductBlock.DeliveryForeign) {
        items.add(deliveryForeignItemMapper.map(block))
    }
}
