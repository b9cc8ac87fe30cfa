/*
 * Builds the ordered list of adapter items for the product details screen from the pieces of
 * ProductState, the ProductEntity and data read from ProductPageManager. create is the only public
 * entry point. Every private add step appends to one shared mutable list, and many steps use that
 * list's current size, or whether it is empty, to choose separators and rounded backgrounds, so
 * the call order in create shapes the result. An own product gets a seller block (moderation,
 * promotion buttons, promotions, auto-boost, auto-renewal, own delivery, make-discount) around the
 * price. Other products get respond, credit, foreign delivery, recommended groups and support
 * blocks instead. The only state the factory keeps between calls is vkPublishShown.
 */
package com.selmetec.youla.features.product.details.presentation

import android.app.Application
import com.selmetec.youla.adverts.api.presentation.mt.MtAdPlacementItem
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.features.dynamic.presentation.model.FieldItem
import com.selmetec.youla.features.dynamic.presentation.model.HyperlinkItem
import com.selmetec.youla.features.order.presentation.view.OrderStatusViewHelper
import com.selmetec.youla.features.product.details.di.Similars
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.presentation.recommendedgroup.RecommendedGroupsAnalytics
import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.portfolio.presentation.model.OwmPortfolioItem
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewState
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.model.AbsDynamicItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.YDateFormatter
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasStopPublish
import javax.inject.Inject

/**
 * application is used only to construct orderStatusViewHelper.
 */
class ProductAdapterItemsFactory @Inject constructor(
    private val productCardPriceBuilder: ProductCardPriceBuilder,
    private val abConfigProvider: AbConfigProvider,
    private val costFormatter: CostFormatter,
    private val productPageManager: ProductPageManager,
    @Similars private val productTileFromEntityMapper: ProductTileFromEntityMapper,
    private val productUserActionsHelper: ProductUserActionsHelper,
    private val resourceProvider: ResourceProvider,
    private val vkCrosspostingAnalytics: VkCrosspostingAnalytics,
    private val locationItemFabric: LocationItemFabric,
    private val recommendedGroupsAnalytics: RecommendedGroupsAnalytics,
    application: Application
) {

    /**
     * Created here rather than injected, and used only by addModerationBlock: it decides whether
     * the moderation text and the write-to-tech-service buttons appear, and it supplies that text.
     */
    private val resultFormatter = ProductResultFormatter()
    /**
     * Read once at construction; it provides the owner and info item fabrics used by
     * addOwnerProfile and addInfoTable.
     */
    private val abManager = productPageManager.abManager
    /**
     * Formats the order status timestamp for the "from" line in addOrder.
     */
    private val dateFormatter: (Long) -> String = {
        YDateFormatter.getAbsoluteDateTime(it)
    }
    /**
     * Anonymous subclass with the timer update turned off and no button models; this factory only
     * calls isHighlightedStatus on it.
     */
    private val orderStatusViewHelper = object : OrderStatusViewHelper(application) {
        override fun reqUpdateTimer(): Boolean {
            return false
        }

        override fun getButtonModel(): Map<Int, YAdapterItem.Button> {
            return emptyMap()
        }

    }

    /**
     * Lives as long as the factory instance; nothing resets it.
     */
    private var vkPublishShown = false


    /**
     * Ownership is asked of ProductPageManager on each call rather than cached, so every step sees
     * the manager's current answer.
     */
    private fun isOwnProduct(productEntity: ProductEntity) = productPageManager.isMyProduct(productEntity)

    /**
     * Adds the auto-boost card, built as a promotion card and tagged with AutoBoost meta. When
     * lastItemAddInBlock is true the card gets shape_rb20_ui_foreground, otherwise
     * shape_r20_ui_foreground; create passes true when neither auto-renewal nor own delivery
     * follows.
     */
    private fun addAutoBoost(
        items: MutableList<AdapterItem>,
        autoBoost: ProductState.Items.AutoBoost?,
        lastItemAddInBlock: Boolean,
        showTopSeparator: Boolean
    ) {
        // A null state adds nothing, not even the separator.
        autoBoost ?: return

        if (showTopSeparator) {
            items.add(ProductAdapterItem.Separator())
        }
        // The auto-renewal toggle is always visible on this card, and the status icon shows only
        // when auto-boost is checked.
        items.add(
            ProductAdapterItem.Promotion(
                ProductAdapterItemMeta.AutoBoost(),
                isClickEnabled = true,
                isAutoRenewalChecked = autoBoost.isChecked,
                isAutoRenewalEnabled = autoBoost.isEnabled,
                isAutoRenewalVisible = true,
                isStatusIconVisible = autoBoost.isChecked,
                status = autoBoost.status,
                title = resourceProvider.getString(R.string.promotion_auto_boost),
                titleAutoRenewal = resourceProvider.getString(R.string.active),
                progress = null,
                iconUrl = autoBoost.iconUrl,
                backgroundResId = if (lastItemAddInBlock) R.drawable.shape_rb20_ui_foreground else R.drawable.shape_r20_ui_foreground
            )
        )
    }

    /**
     * Adds the moderation text for an own product and at most one of three button sets, checked in
     * this order: edit after rejection, republish when archived outside moderation, or rules plus
     * write-to-tech-service.
     */
    private fun addModerationBlock(
        items: MutableList<AdapterItem>,
        productEntity: ProductEntity,
        autoRenewal: ProductState.Items.AutoRenewal?,
        deliveryOwn: ProductState.Items.Delivery.Own?,
        promotions: ProductState.Items.Promotions?,
        autoBoost: ProductState.Items.AutoBoost?
    ) {

        if (!isOwnProduct(productEntity)) return

        // Same rule as in create: when none of the later seller blocks will be added, this block
        // closes the section, so its last padding is the rounded bottom one.
        val isLastBlockInSection = promotions == null && autoBoost == null && autoRenewal == null && deliveryOwn == null
        val lastPaddingBlock =
            if (isLastBlockInSection) ProductAdapterItem.Padding16Rounded20Bottom()
            else ProductAdapterItem.Padding16()
        // Nothing is added, not even the top padding, unless the formatter asks for the server
        // description block.
        val res = resultFormatter.needShowServerDescriptionBlock(productEntity, true)
        if (!res) {
            return
        }

        items.add(ProductAdapterItem.Padding24())
        // The auto-renewal status description is passed to the formatter, or an empty string when
        // auto-renewal is absent; a null result is shown as empty text.
        items.add(
            ProductAdapterItem.ModerationText(
                resultFormatter.getServerDescriptionText(
                    productEntity,
                    autoRenewal?.statusDescription ?: ""
                ) ?: ""
            )
        )
        items.add(ProductAdapterItem.Padding16())

        // Rejection needs both the blocked flag and the reject status from ProductEntity.isReject.
        val isReject = productEntity.isBlocked && ProductEntity.isReject(productEntity)
        // Archived but neither blocked nor in moderation; this case shows the republish button.
        val isArchiveAdByModerator = !productEntity.isBlocked
                && productEntity.isArchived
                && !ProductEntity.isModeration(productEntity)
        val showWriteToTechService = resultFormatter.needShowWriteToTechButton(productEntity, true)
        // When none of the three cases holds, the block ends with the Padding16 above and gets no
        // closing padding.
        if (isReject) {
            items.add(
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.PRIMARY,
                    resourceProvider.getString(com.selmetec.youla.product.R.string.product_moderation_change),
                    "button_slug_moderation_edit"
                )
            )
            items.add(lastPaddingBlock)
        } else if (isArchiveAdByModerator) {
            // Republish receives the same closing padding choice as the other two branches.
            addRepublishButton(items, lastPaddingBlock)
        } else if (showWriteToTechService) {
            items.add(
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.PRIMARY,
                    resourceProvider.getString(com.selmetec.youla.product.R.string.product_moderation_rules),
                    "button_slug_moderation_help"
                )
            )
            // Padding12 separates the two moderation buttons.
            items.add(ProductAdapterItem.Padding12())
            items.add(
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.SECONDARY,
                    resourceProvider.getString(com.selmetec.youla.R.string.write_to_tech_service),
                    "button_slug_moderation_write"
                )
            )
            items.add(lastPaddingBlock)
        }
    }

    /**
     * Adds the auto-renewal toggle. Its background is shape_rb20_ui_foreground only when no own
     * delivery card follows it.
     */
    private fun addAutoRenewal(
        items: MutableList<AdapterItem>,
        autoRenewal: ProductState.Items.AutoRenewal?,
        showTopSeparator: Boolean,
        deliveryOwn: ProductState.Items.Delivery.Own?
    ) {
        // A null state adds nothing.
        autoRenewal ?: return
        if (showTopSeparator) {
            items.add(ProductAdapterItem.Separator())
        }
        items.add(
            ProductAdapterItem.AutoRenewal(
                isChecked = autoRenewal.isChecked,
                description = autoRenewal.description,
                backgroundResId = if (deliveryOwn == null) R.drawable.shape_rb20_ui_foreground else R.drawable.shape_r20_ui_foreground,
            )
        )
    }

    /**
     * Adds the copy-or-publish item and the partner link button when the helper builds them, then
     * closes the section.
     */
    private fun addUserActions(items: MutableList<AdapterItem>,
                               productEntity: ProductEntity,
                               productActionCall: ProductState.Items.ServiceRequest?) {
        val partnerButton = productUserActionsHelper.buildPartnerLinkButton(productEntity)
        val copyOrPublishItem = productUserActionsHelper.buildUserActions(productEntity, productActionCall)

        copyOrPublishItem?.run {
            items.add(this)
        }

        partnerButton?.run {
            // Padding12 goes between the two items only when both are present.
            copyOrPublishItem?.let {
                items.add(ProductAdapterItem.Padding12())
            }
            items.add(this)
        }

        // The closing rounded padding is added once if at least one item was added; with neither
        // item, the list is left untouched.
        if (copyOrPublishItem != null || partnerButton != null) {
            items.add(ProductAdapterItem.Padding16Rounded20Bottom())
        }
    }

    /**
     * Loading shows a shimmer placeholder and Loaded shows the credit ad, each after a medium
     * separator; null or any other state adds nothing.
     */
    private fun addCreditButton(items: MutableList<AdapterItem>, adItem: ProductState.Items.CreditButton?) {
        when (adItem) {
             is ProductState.Items.CreditButton.Loading -> {
                 items.add(ProductAdapterItem.SeparatorMedium())
                 items.add(ProductAdapterItem.AdShimmer())
            }
            is ProductState.Items.CreditButton.Loaded -> {
                items.add(ProductAdapterItem.SeparatorMedium())
                items.add(
                    ProductAdapterItem.AdCredit(adItem.title,
                        adItem.description,
                        adItem.image,
                        adItem.hasAdChoiceOptions)
                )
            }
            else -> Unit
        }
    }

    /**
     * Adds the abuse button and, when the manager allows it, the write-to-support button; create
     * calls this only for other sellers' products.
     */
    private fun addSupportButtons(items: MutableList<AdapterItem>, productEntity: ProductEntity) {
        // Products with status 0, 1 or 3 get no support block.
        val status = productEntity.getProductStatus()
        if (status == 0
            || status == 1
            || status == 3) return

        items.add(ProductAdapterItem.SeparatorBig())
        val showButtonWriteSupport = productPageManager.showSupportAction()
        // The abuse button's background depends on whether a second button will be stacked below
        // it.
        val topBackgroundRes = if (showButtonWriteSupport)
            R.drawable.shape_rt20_ui_foreground else R.drawable.shape_r20_ui_foreground

        items.add(
            ProductAdapterItem.Support(
                "button_slug_support_abuse",
                resourceProvider.getString(com.selmetec.youla.R.string.abuse_product),
                topBackgroundRes
            )
        )
        if (showButtonWriteSupport) {
            // A separator goes between the two support buttons, and the second one uses
            // shape_rb20_ui_foreground.
            items.add(ProductAdapterItem.Separator())
            items.add(
                ProductAdapterItem.Support(
                    "button_slug_support_write",
                    resourceProvider.getString(R.string.product_footer_write_support),
                    R.drawable.shape_rb20_ui_foreground
                )
            )
        }
    }

    /**
     * Adds a respond label for someone else's product. A request that has a response takes
     * precedence over a replied vacancy; when neither holds, nothing is added.
     */
    private fun addRespondButtons(items: MutableList<AdapterItem>, productEntity: ProductEntity) {
        if (isOwnProduct(productEntity)) return

        val isVacancy = CategoryUtils.isVacancyCategory(productEntity.category)
        val isRequest = ProductEntity.isProposal(productEntity.type)
        // A sold product's label uses shape_rb20_ui_foreground, otherwise shape_r20_ui_foreground.
        val backgroundRes = if (productEntity.isSold)
            R.drawable.shape_rb20_ui_foreground else R.drawable.shape_r20_ui_foreground

        if (isRequest && productEntity.hasResponseToRequest()) {
            val text = resourceProvider.getString(com.selmetec.youla.product.R.string.product_service_request)
            items.add(ProductAdapterItem.Separator())
            items.add(ProductAdapterItem.Respond(text, backgroundRes))
        } else if (isVacancy && productEntity.isJobReplied) {
            val text = resourceProvider.getString(com.selmetec.youla.product.R.string.product_service_request_vacancy_product_text)
            items.add(ProductAdapterItem.Separator())
            items.add(ProductAdapterItem.Respond(text, backgroundRes))
        }
    }

    /**
     * Copies the colour resource and text into the adapter badge; a null badge stays null.
     */
    private fun toDeliveryBadge(badge: ProductState.Items.Delivery.Badge?): ProductAdapterItem.DeliveryForeign.Badge? = badge?.run {
        ProductAdapterItem.DeliveryForeign.Badge(
            colorResId,
            text
        )
    }

    /**
     * Adds the delivery card for someone else's product with the fixed delivery-calc icon; a null
     * state adds nothing.
     */
    private fun addSomeoneDelivery(items: MutableList<AdapterItem>,
                                   delivery: ProductState.Items.Delivery.Someone?) {
        delivery ?: return

        items.add(ProductAdapterItem.Separator())
        items.add(
            ProductAdapterItem.DeliveryForeign(
                R.drawable.ic_delivery_calc,
                delivery.link,
                delivery.title,
                delivery.description,
                toDeliveryBadge(delivery.badge)
            )
        )
    }

    /**
     * Adds the seller's own delivery card; the top separator appears only when something was
     * already added above.
     */
    private fun addOwnDelivery(items: MutableList<AdapterItem>,
                               delivery: ProductState.Items.Delivery.Own?,
                               showTopSeparator: Boolean) {
        delivery ?: return

        if (showTopSeparator) {
            items.add(ProductAdapterItem.Separator())
        }
        items.add(
            ProductAdapterItem.DeliveryOwn(
                description = delivery.description,
                iconRes = delivery.iconRes,
                link = delivery.link,
                title = delivery.title,
                isChecked = delivery.isChecked,
            )
        )
    }

    /**
     * Adds the description text after a separator; a null state adds nothing.
     */
    private fun addDescription(items: MutableList<AdapterItem>, description: ProductState.Items.Description?) {
        description ?: return

        items.add(ProductAdapterItem.Separator())
        items.add(ProductAdapterItem.Description(description.text))
    }

    /**
     * Renders the manager's dynamic fields as a table of text and hyperlink rows, followed by a
     * more button or closing padding. When a GroupItem is present, every field is drawn and the
     * button carries that group. Otherwise, more than four fields are cut to four until the
     * manager marks them expanded, and the button switches between show more and collapse.
     */
    private fun addFields(items: MutableList<AdapterItem>) {
        val absDynamicItems = productPageManager.absDynamicItems
        // Null or empty field data adds no block at all.
        if (absDynamicItems == null || absDynamicItems.size == 0) return

        items.add(ProductAdapterItem.Separator())
        items.add(ProductAdapterItem.Padding24())

        // Only the first GroupItem is used; any others are ignored.
        val groupItem = absDynamicItems.firstOrNull { it is GroupItem } as GroupItem?

        val fieldsWithLinks = mutableListOf<AbsDynamicItem>()
        // Only FieldItem and HyperlinkItem entries become rows, in their original order.
        absDynamicItems.forEach {
            if (it is FieldItem || it is HyperlinkItem) {
                fieldsWithLinks.add(it)
            }
        }

        val items2Draw = when {
            groupItem != null -> fieldsWithLinks
            // Example: six fields, no group and not expanded gives rows 0 to 3; the same six
            // fields when expanded gives all six.
            fieldsWithLinks.size > 4 && !productPageManager.isFieldsExpanded -> fieldsWithLinks.subList(0, 4)
            else -> fieldsWithLinks
        }
        // Padding8 goes before every row except index 0 of items2Draw. A skipped hyperlink keeps
        // its index, so the row after it still gets padding.
        for (i_v in items2Draw.withIndex()) {
            val v = i_v.value
            if (v is FieldItem) {
                if (i_v.index > 0) items.add(ProductAdapterItem.Padding8())
                var nameField = v.name
                val unit = v.unit
                // A non-blank unit is appended to the name; for example, name Area with unit m2
                // becomes "Area, m2".
                if (!unit.isNullOrBlank()) nameField += ", $unit"
                val values = v.values
                // The value is chosen as follows: with no values list or an empty one, the single
                // value or an empty string; with one entry, that entry's value; with more, all
                // entries joined by ", ", so a, b, c gives "a, b, c".
                val valueField = if (values == null || values.size == 0)
                    v.value ?: ""
                else if (values.size == 1)
                    values[0].value
                else {
                    val sb = StringBuilder()
                    for (i_fav in values.withIndex()) {
                        val fieldAdapterValue = i_fav.value
                        if (i_fav.index > 0) sb.append(", ")
                        sb.append(fieldAdapterValue.value)
                    }
                    sb.toString()
                }
                // Field rows always use the ui_go_icon colour.
                val color = R.color.ui_go_icon
                items.add(ProductAdapterItem.Table.Text(color, nameField, valueField))
            } else if (v is HyperlinkItem) {
                val url = v.value
                // A hyperlink without a URL adds neither a row nor padding.
                if (url != null) {
                    if (i_v.index > 0) items.add(ProductAdapterItem.Padding8())
                    items.add(ProductAdapterItem.Table.Hyperlink(v.name, url))
                }
            }
        }

        // A group takes the button path and returns before the show-more logic runs.
        if (groupItem != null) {
            if (fieldsWithLinks.isNotEmpty()) {
                items.add(ProductAdapterItem.Padding8())
            }

            // The group title is force-unwrapped, so a GroupItem with a null title throws here.
            items.add(ProductAdapterItem.FieldsButtonMore(
                ProductAdapterItemMeta.FieldsGroupButtonMore(groupItem),
                groupItem.getmTitle()!!
            ))

            items.add(ProductAdapterItem.Padding16())
            return
        }

        // Without a group, the button appears only for more than four fields, and its label
        // follows the current expansion state.
        if (fieldsWithLinks.size > 4) {
            items.add(ProductAdapterItem.Padding8())

            val textId = if (productPageManager.isFieldsExpanded) R.string.collapse
            else R.string.show_more

            // Empty meta distinguishes this button from the group button, which carries
            // FieldsGroupButtonMore.
            items.add(ProductAdapterItem.FieldsButtonMore(
                ProductAdapterItemMeta.Empty(),
                resourceProvider.getString(textId)
            ))
            items.add(ProductAdapterItem.Padding16())
            return
        }
        // Four or fewer fields end with Padding24 instead of a button.
        items.add(ProductAdapterItem.Padding24())
    }

    /**
     * Adds the similar products block. This is a loading row while nothing has arrived and the
     * manager reports loading, or a header followed by the mapped tiles with native ads inserted.
     * A result with no products adds nothing.
     */
    private fun addSimilars(
        items: MutableList<AdapterItem>,
        similarNativeAd: ProductState.Items.SimilarNativeAd?
    ) {
        val similars = productPageManager.productSimilars

        if (similars == null) {
            if (productPageManager.isSimilarsLoading) {
                items.add(ProductAdapterItem.Similars.Loading())
            }
        } else if (similars.products.isNotEmpty()) {
            // A missing meta or title gives an empty header text.
            val blockTitle = similars.meta?.blockTitle ?: ""
            items.add(ProductAdapterItem.Similars.Header(blockTitle))

            val mappedTiles = mutableListOf<AdapterItem>()
            // Each tile is mapped with its index, passed both as a Long id and as a position.
            similars.products.forEachIndexed { index, tile ->
                mappedTiles += productTileFromEntityMapper.apply(tile, index.toLong(), index)
            }
            // Ads are inserted into the tile list before it is appended, so their slots count
            // tiles only, not earlier list items.
            addSimilarNativeAds(mappedTiles, similarNativeAd)
            items.addAll(mappedTiles)
        }
    }

    /**
     * Inserts native ads among the similar tiles at slots taken from the cached AB config; the
     * number of ads used is capped at the number of configured positions.
     */
    private fun addSimilarNativeAds(
        tiles: MutableList<AdapterItem>,
        similarNativeAd: ProductState.Items.SimilarNativeAd?
    ) {
        // A missing config list becomes empty, so no ads are inserted.
        val positions = abConfigProvider.provideAbTestConfigCached()
            .tests
            .advAppRbNativeSimilarPosition
            ?: listOf()
        // Fewer than two tiles, or no ad state, leaves the tiles unchanged.
        if (tiles.size < 2 || similarNativeAd == null) return
        // The slot for the ad at index i is 2 * positions[i] + i, where the + i counts ads already
        // inserted. Example: positions [1, 3] with eight tiles puts the first ad at 2, then the
        // second at 7 in the nine-item list.
        similarNativeAd.items?.take(positions.size)?.forEachIndexed { index, item ->
            val position = 2 * positions[index] + index
            // An ad whose slot is at or past the current list end is skipped, not appended.
            if (position < tiles.size) {
                tiles.add(
                    position,
                    when(item) {
                        is ProductState.Items.SimilarNativeAd.Item.MyTarget -> {
                            // The configured position value, not the list index, becomes the ad
                            // item's id.
                            MtAdPlacementItem(
                                positions[index].toLong(),
                                nativeAd = item.mtMediationNativeAd
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Adds the address card, plus a moderation note under it when one exists; a null or blank
     * address adds nothing.
     */
    private fun addLocationBlock(items: MutableList<AdapterItem>, productEntity: ProductEntity) {
        val previousSource = productPageManager.previousSource
        val location = locationItemFabric.buildLocationItem(productEntity, previousSource)

        location.address.let {
            // Because let is inline, this return leaves addLocationBlock, not just the lambda.
            if (it.isNullOrBlank()) return

            val own = isOwnProduct(productEntity)

            // Own products get shape_r20_ui_foreground after a plain separator; others get
            // shape_rt20_ui_foreground after a medium separator.
            val background = when {
                own -> R.drawable.shape_r20_ui_foreground
                else -> R.drawable.shape_rt20_ui_foreground
            }

            if (own) {
                items.add(ProductAdapterItem.Separator())
            } else {
                items.add(ProductAdapterItem.SeparatorMedium())
            }
            items.add(
                ProductAdapterItem.Address(
                    address = it,
                    distance = location.description,
                    backgroundResId = background
                )
            )
            // Without a manual address description, the block ends after the address card.
            location.manualAddressDescription ?: return
            items.add(ProductAdapterItem.Separator())
            items.add(
                ProductAdapterItem.ModerationAddressText(
                    text = location.manualAddressDescription
                )
            )
        }
    }

    /**
     * Adds the owner profile card built by the owner item fabric; a null result adds nothing.
     */
    private fun addOwnerProfile(items: MutableList<AdapterItem>, productEntity: ProductEntity) {
        val ownerItem = abManager.ownerItemFabric.buildOwnerItem(productEntity, isOwnProduct(productEntity))
                ?: return

        items.add(ProductAdapterItem.SeparatorMedium())
        // A rating of zero or less is passed as null; a positive rating is formatted by
        // formatUserRating.
        items.add(
            ProductAdapterItem.Profile(
                ownerItem.isOnline,
                ownerItem.isSubscribed,
                ownerItem.showSubscribeBtn,
                ownerItem.date,
                ownerItem.name,
                ownerItem.reviews,
                ownerItem.id,
                ownerItem.verificationInfo,
                ownerItem.avatarUrl,
                if (ownerItem.rating > 0) formatUserRating(ownerItem.rating) else null
            )
        )
    }

    /**
     * Adds the info table. The separator and top padding are added even when the fabric returns no
     * rows.
     */
    private fun addInfoTable(items: MutableList<AdapterItem>, productEntity: ProductEntity) {

        items.add(ProductAdapterItem.Separator())
        items.add(ProductAdapterItem.Padding24())

        val infoItems = abManager.infoItemFabric.buildInfoItem(productEntity, isOwnProduct(productEntity))
        // Rows are separated by Padding8, and the block always closes with the rounded bottom
        // padding.
        infoItems.forEachIndexed { index, ownerItem ->
            if (index > 0) items.add(ProductAdapterItem.Padding8())
            items.add(ProductAdapterItem.Table.Text(
                ownerItem.valueColor,
                ownerItem.title,
                ownerItem.value
            ))
        }
        items.add(ProductAdapterItem.Padding16Rounded20Bottom())
    }

    /**
     * Adds the seller's action buttons in a fixed order: promote, VK crossposting, stop
     * publishing. This happens only for own products and only when at least one button exists; the
     * discount banner, if given, sits above the buttons.
     */
    private fun addPromotionButtons(
        items: MutableList<AdapterItem>,
        productEntity: ProductEntity,
        promotionDiscountBlock: ProductState.Items.PromotionDiscountBlock?,
        promotionButton: ProductState.Items.PromotionButtonItem?,
        lastItemAddInBlock: Boolean,
        showTopSeparator: Boolean) {
        if (!isOwnProduct(productEntity)) return

        val buttons = mutableListOf<AdapterItem>()
        promotionButton?.let {
            buttons.add(
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.PRIMARY,
                    it.title,
                    "button_slug_promote"
                )
            )
        }
        // The crossposting button is added whenever the manager enables it, and adding it also
        // triggers the show event below.
        if (productPageManager.isCrosspostingEnabled) {
            buttons.add(
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.SECONDARY,
                    resourceProvider.getString(com.selmetec.youla.R.string.crossposting_to_vk),
                    "button_slug_cross_posting"
                )
            )
            // the show event is reported only once per factory
            if (!vkPublishShown) {
                vkPublishShown = true
                vkCrosspostingAnalytics.productScreenPublishToVkBtnShow(
                    productEntity.id,
                    Source.Screen.PRODUCT
                )
            }
        }
        // The stop-publish button needs both the manager flag and hasStopPublish on the product.
        if (productPageManager.showUnpublishButtonInProduct && productEntity.hasStopPublish()) {
            buttons.add(
                ProductAdapterItem.Button(
                    ButtonComponent.ButtonStyle.SECONDARY,
                    resourceProvider.getString(com.selmetec.youla.R.string.stop_publish),
                    "button_slug_stop_publish"
                )
            )
        }

        // With no buttons the block is skipped, so the discount banner never appears on its own.
        if (buttons.isEmpty()) return

        if (showTopSeparator) {
            items.add(ProductAdapterItem.Separator())
        }

        items.add(ProductAdapterItem.Padding24())

        // The alias selects one of three discount icons; any other value falls back to
        // bg_promo_discount.
        if (promotionDiscountBlock != null) {
            items.add(
                ProductAdapterItem.PromotionDiscount(
                promotionDiscountBlock.title,
                promotionDiscountBlock.description,
                promotionDiscountBlock.iconUrl,
                when(promotionDiscountBlock.alias) {
                    "trial" ->
                        R.drawable.ic_promo_discount_trial
                    "lite" ->
                        R.drawable.ic_promo_discount_lite
                    "full" ->
                        R.drawable.ic_promo_discount_full
                    else -> R.drawable.bg_promo_discount
                }
            ))
            items.add(ProductAdapterItem.Padding16())
        }

        // Padding12 goes between buttons; the first button has none.
        buttons.forEachIndexed { index, button ->
            if (index > 0) items.add(ProductAdapterItem.Padding12())
            items.add(button)
        }
        // The closing padding is rounded only when this is the last block of the seller section.
        items.add(
            if (lastItemAddInBlock) ProductAdapterItem.Padding16Rounded20Bottom()
            else ProductAdapterItem.Padding16()
        )
    }

    /**
     * Adds the make-discount button with its server text; a null state adds nothing.
     */
    private fun addMakeDiscount(
        items: MutableList<AdapterItem>,
        makeDiscount: ProductState.Items.MakeDiscount?
    ) {
        makeDiscount ?: return
        items.add(
            ProductAdapterItem.Button(
                ButtonComponent.ButtonStyle.SECONDARY,
                makeDiscount.text,
                "button_slug_make_discount"
            )
        )
        items.add(ProductAdapterItem.Padding24())
    }

    /**
     * Adds the price card. Its background depends on ownership, on sold, reserved and archived
     * state, and on whether anything was added above it.
     */
    private fun addPrice(items: MutableList<AdapterItem>, productEntity: ProductEntity) {
        val productPrice = costFormatter.priceFormatter.format(productEntity.price, productEntity.priceText)

        val price = productCardPriceBuilder.buildTextPrice(productPrice)

        // The product_price_date format is filled with the full formatted price, and this is used
        // in both price branches below.
        val date = String.format(
            resourceProvider.getString(com.selmetec.youla.product.R.string.product_price_date),
            productPrice
        )
        val isOwn = isOwnProduct(productEntity)

        val needHideContactButtons = productPageManager.needHideContactButtons(productEntity)
        val isVacancy = CategoryUtils.isVacancyCategory(productEntity.category)
        val isRequest = ProductEntity.isProposal(productEntity.type)
        // A regular product is neither a vacancy nor a request.
        val isRegularProduct: Boolean = !isVacancy && !isRequest
        val isReservation = ProductEntity.isReserved(productEntity)
        val isSoldNotReserved = productEntity.isSold && !isReservation

        // The first matching case wins. Own and not sold gives shape_rt20_ui_foreground; own, sold
        // and reserved gives it too, but only when items already exist. An archived product that
        // reaches the next case gives shape_rb20_ui_foreground, as does someone else's sold,
        // unreserved regular product. Anything else gets shape_r20_ui_foreground.
        val backgroundRes = when {
            (isOwn && !productEntity.isSold)
                    || (isOwn && isReservation && items.isNotEmpty()) -> R.drawable.shape_rt20_ui_foreground
            productEntity.isArchived -> R.drawable.shape_rb20_ui_foreground
            !isOwn && isSoldNotReserved && isRegularProduct -> R.drawable.shape_rb20_ui_foreground
            else -> R.drawable.shape_r20_ui_foreground
        }

        // The discounted price, with the full price as oldPrice, is shown only when there is a
        // positive discount and the manager hides contact buttons; otherwise the plain price is
        // shown without an old price.
        if (productEntity.discount > 0 && needHideContactButtons) {
            val discountedPriceText = costFormatter.priceFormatter.format(
                productEntity.discountedPrice,
                productEntity.priceText
            )

            items.add(
                ProductAdapterItem.Price(
                    price = productCardPriceBuilder.buildTextPrice(discountedPriceText),
                    oldPrice = productPrice,
                    name = productEntity.name,
                    priceDescription = date,
                    statisticsVisible = isOwn,
                    backgroundResId = backgroundRes,
                )
            )
        } else {
            items.add(
                ProductAdapterItem.Price(
                    price = price,
                    oldPrice = null,
                    name = productEntity.name,
                    priceDescription = date,
                    statisticsVisible = isOwn,
                    backgroundResId = backgroundRes,
                )
            )
        }
    }

    /**
     * Adds the share header and share row; a null state adds nothing.
     */
    private fun addShare(items: MutableList<AdapterItem>, share: ProductState.Items.Share?) {
        share ?: return

        items.add(
            ProductAdapterItem.Header(
                resourceProvider.getString(com.selmetec.youla.product.R.string.product_share_title)
            )
        )
        items.add(ProductAdapterItem.Share())
    }

    /**
     * Maps each promotion to a card tagged with its id, then adds the cards separated by
     * Separators. Only the last card can get shape_rb20_ui_foreground, and only when
     * lastItemAddInBlock is true.
     */
    private fun addPromotions(items: MutableList<AdapterItem>,
                              promotions: ProductState.Items.Promotions?,
                              lastItemAddInBlock: Boolean,
                              showTopSeparator: Boolean) {
        promotions ?: return

        val uiPromotions = promotions.promotions.mapIndexed { index, promotion ->
            ProductAdapterItem.Promotion(
                ProductAdapterItemMeta.Promotion(promotion.id),
                isClickEnabled = true,
                isAutoRenewalChecked = promotion.isAutoRenewalChecked,
                isAutoRenewalEnabled = promotion.isAutoRenewalEnabled,
                isAutoRenewalVisible = promotion.isAutoRenewalVisible,
                isStatusIconVisible = promotion.isStatusIconVisible,
                status = promotion.status,
                title = promotion.title,
                titleAutoRenewal = resourceProvider.getString(R.string.active),
                progress = promotion.progress.let {
                    // Color progress keeps its colour, max and value, while Stripes always maps to
                    // the fixed values 1 and 1.
                    when (it) {
                        is ProductState.Items.Promotions.Promotion.Progress.Color -> ProductAdapterItem.Promotion.Progress.Color(
                            it.colorRes,
                            it.max,
                            it.progress
                        )
                        is ProductState.Items.Promotions.Promotion.Progress.Stripes -> ProductAdapterItem.Promotion.Progress.Stripes(
                            1,
                            1
                        )
                    }
                },
                iconUrl = promotion.iconUrl,
                backgroundResId = if (lastItemAddInBlock && index == promotions.promotions.size - 1) R.drawable.shape_rb20_ui_foreground else R.drawable.shape_r20_ui_foreground
            )
        }

        // An empty promotions list adds nothing, including the top separator.
        if (uiPromotions.isEmpty()) return

        if (showTopSeparator) {
            items.add(ProductAdapterItem.Separator())
        }
        uiPromotions.forEachIndexed { index: Int, promotion: ProductAdapterItem.Promotion ->
            if (index > 0) items.add(ProductAdapterItem.Separator())
            items.add(promotion)
        }
    }

    /**
     * Adds the recommended groups block and reports the shown group ids to analytics on every
     * build; an empty list adds nothing and reports nothing.
     */
    private fun addRecommendedGroups(
        productId: String,
        items: MutableList<AdapterItem>,
        recommendedGroupsAdapterItems: List<AdapterItem>,
    ) {
        if (recommendedGroupsAdapterItems.isEmpty()) return

        // Only RecommendedGroupItem entries contribute ids, but all items are still added to the
        // list.
        val recommendedGroupIds = recommendedGroupsAdapterItems
            .mapNotNull { adapterItem -> adapterItem as? ProductAdapterItem.RecommendedGroupItem }
            .map { groupItem -> groupItem.id }

        recommendedGroupsAnalytics.showRecommendedGroups(productId, recommendedGroupIds)

        items.add(ProductAdapterItem.SeparatorMedium())
        items.add(ProductAdapterItem.RecommendedGroupsHeader())
        items.addAll(recommendedGroupsAdapterItems)
    }

    /**
     * Adds the large primary publish button, followed by the padding chosen by the caller.
     */
    private fun addRepublishButton(items: MutableList<AdapterItem>, paddingBlock: ProductAdapterItem) {
        items.add(
            ProductAdapterItem.Button(
                ButtonComponent.ButtonStyle.PRIMARY,
                resourceProvider.getString(com.selmetec.youla.R.string.publish),
                "button_slug_moderation_republish",
                size = ButtonComponent.ButtonSize.LARGE
            )
        )
        items.add(paddingBlock)
    }

    /**
     * For someone else's product, shows the first OwmPortfolioItem from the Data state; any other
     * state, or the absence of such an item, adds nothing.
     */
    private fun addOwmPortfolio(items: MutableList<AdapterItem>,
                                state: PortfolioProductViewState?) {
        if (state !is PortfolioProductViewState.Data) return

        val ownPhotos: OwmPortfolioItem = (state.items.firstOrNull {
            it is OwmPortfolioItem
        } as? OwmPortfolioItem) ?: return

        items.add(ProductAdapterItem.SeparatorBig())
        items.add(
            ProductAdapterItem.PortfolioForeign(
                ownPhotos.description,
                ownPhotos.gallery.images,
                ownPhotos.title
            )
        )
    }

    /**
     * For an own product, the Empty state may show the add-portfolio button framed by rounded
     * paddings. The Data state shows each item as a row under a header, with a ripple background
     * chosen by position. Any other state adds nothing.
     */
    private fun addPortfolioSection(items: MutableList<AdapterItem>,
                                    state: PortfolioProductViewState?) {
        when(state) {
            is PortfolioProductViewState.Empty -> {
                if (state.showAttachPortfolioButton) {
                    items.add(ProductAdapterItem.SeparatorMedium())
                    items.add(ProductAdapterItem.Padding16Rounded20Top())
                    items.add(
                        ProductAdapterItem.Button(
                            ButtonComponent.ButtonStyle.PRIMARY,
                            resourceProvider.getString(com.selmetec.youla.product.R.string.product_add_portfolio),
                            "button_slug_add_portfolio"
                        )
                    )
                    items.add(ProductAdapterItem.Padding16Rounded20Bottom())
                }
            }
            is PortfolioProductViewState.Data -> {
                val portfolioFields = mutableListOf<AdapterItem>()
                // Background by position: a single item gets ripple_r20, the first gets
                // ripple_rt20, the last gets ripple_rb20, and middle items get the plain ripple.
                // Three items therefore give rt20, plain, rb20.
                state.items.forEachIndexed { i, item ->
                    val backgroundRes = if (state.items.size == 1)
                        R.drawable.ripple_r20_accent_ui_foreground
                    else if (i == 0)
                        R.drawable.ripple_rt20_accent_ui_foreground
                    else if (i == state.items.size - 1)
                        R.drawable.ripple_rb20_accent_ui_foreground
                    else R.drawable.ripple_accent_ui_foreground

                    // The separator is added before the item type is checked, so every item after
                    // the first gets one.
                    if (i > 0) portfolioFields += ProductAdapterItem.Separator()
                    when(item) {
                        is MyPortfolioItem -> {
                            // A null value shows the empty field placeholder string, and the row
                            // carries Portfolio meta holding the field.
                            portfolioFields += ProductAdapterItem.PortfolioOwnField(
                                ProductAdapterItemMeta.Portfolio(item.field),
                                item.valueColor,
                                item.title,
                                item.value ?: resourceProvider.getString(R.string.empty_field_placeholder),
                                backgroundRes
                            )
                        }
                        is PhotoGalleryItem -> portfolioFields += ProductAdapterItem.PortfolioOwnPhotos(
                            item.images,
                            backgroundRes
                        )
                    }
                }

                // The header appears only when at least one row was produced.
                if (portfolioFields.isNotEmpty()) {
                    items.add(
                        ProductAdapterItem.Header(
                            resourceProvider.getString(R.string.product_added_portfolio)
                        )
                    )
                    items.addAll(portfolioFields)
                }
            }
            else -> Unit
        }
    }

    /**
     * Adds the order status row when the product has an order; a product without an order adds
     * nothing.
     */
    private fun addOrder(items: MutableList<AdapterItem>, productEntity: ProductEntity) {
        val orderEntity = productEntity.orderEntity ?: return

        items.add(ProductAdapterItem.Separator())
        val orderTitle = resourceProvider.getString(com.selmetec.youla.R.string.order_number)
        // Highlighted statuses use ui_yellow; all others use ui_go_icon.
        val textColor = if (orderStatusViewHelper.isHighlightedStatus(orderEntity)) {
            R.color.ui_yellow
        } else {
            R.color.ui_go_icon
        }
        // The date line is the from string plus the formatted status date. A null status text
        // becomes empty, and the order number fills the order_number format.
        items.add(
            ProductAdapterItem.Order(
                textColor,
                "${resourceProvider.getString(com.selmetec.youla.R.string.from)} ${dateFormatter(orderEntity.statusDate)}",
                orderEntity.statusText ?: "",
                String.format(orderTitle, orderEntity.number),
            )
        )
    }

    /**
     * Loading shows a shimmer and MyTarget shows the native banner, each after a big separator;
     * null or other states add nothing.
     */
    private fun addNativeAd(items: MutableList<AdapterItem>, nativeAd: ProductState.Items.NativeAd?) {
        when (nativeAd) {
            is ProductState.Items.NativeAd.Loading -> {
                items.add(ProductAdapterItem.SeparatorBig())
                items.add(ProductAdapterItem.AdShimmer())
            }
            is ProductState.Items.NativeAd.MyTarget-> {
                items.add(ProductAdapterItem.SeparatorBig())
                items.add(ProductAdapterItem.AdNative.Mt(nativeAd.mtNativeBannerAd))
            }
            else -> Unit
        }
    }

    /**
     * Builds the whole list in one pass and returns it, starting from a new empty list on each
     * call.
     */
    fun create(
        autoBoost: ProductState.Items.AutoBoost?,
        autoRenewal: ProductState.Items.AutoRenewal?,
        creditButton: ProductState.Items.CreditButton?,
        deliveryOwn: ProductState.Items.Delivery.Own?,
        /**
         * [deliverySomeone] не может быть показана совместно с блоками
         * [deliveryOwn], [promotions], [autoBoost]
         */
        deliverySomeone: ProductState.Items.Delivery.Someone?,
        description: ProductState.Items.Description?,
        makeDiscount: ProductState.Items.MakeDiscount?,
        nativeAd: ProductState.Items.NativeAd?,
        promotionDiscount: ProductState.Items.PromotionDiscountBlock?,
        promotionButton: ProductState.Items.PromotionButtonItem?,
        promotions: ProductState.Items.Promotions?,
        serviceRequest: ProductState.Items.ServiceRequest?,
        share: ProductState.Items.Share?,
        similarNativeAd: ProductState.Items.SimilarNativeAd?,
        productEntity: ProductEntity,
        recommendedGroupsAdapterItems: List<AdapterItem>,
        portfolioProductViewState: PortfolioProductViewState?
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        if (isOwnProduct(productEntity)) {
            // True when no seller block after the moderation block will be added; it is passed to
            // the promotion buttons so that they close the section.
            val isLastBlockInSection =
                promotions == null &&
                autoBoost == null &&
                autoRenewal == null &&
                deliveryOwn == null

            // Passed to addAutoBoost as its last-in-block flag: auto-boost is last when neither
            // auto-renewal nor own delivery follows it.
            val isEmptyPaddingNeeded = autoRenewal == null && deliveryOwn == null
            // Passed to addPromotions as its last-in-block flag; it is true when no auto-boost,
            // auto-renewal or own delivery follows.
            val addSeparator = autoBoost == null && autoRenewal == null && deliveryOwn == null

            addModerationBlock(items, productEntity, autoRenewal, deliveryOwn, promotions, autoBoost)
            // Each showTopSeparator argument is evaluated after the previous step has run, so a
            // block gets a top separator only when something is already above it.
            addPromotionButtons(items, productEntity, promotionDiscount, promotionButton, isLastBlockInSection, items.size > 0)
            addPromotions(items, promotions, addSeparator, items.size > 0)
            addAutoBoost(items, autoBoost, isEmptyPaddingNeeded, items.size > 0)
            addAutoRenewal(items, autoRenewal, items.size > 0, deliveryOwn)
            addOwnDelivery(items, deliveryOwn, items.size > 0)

            // A medium separator divides the seller section from the price only when that section
            // added something.
            if (items.size > 0) {
                items.add(ProductAdapterItem.SeparatorMedium())
            }

            // addPrice sees the list as it stands here, which affects the background chosen for a
            // reserved own product.
            addPrice(items, productEntity)
            addMakeDiscount(items, makeDiscount)
        } else {
            addPrice(items, productEntity)
        }

        // Runs in both cases, but it returns at once for an own product.
        addRespondButtons(items, productEntity)
        addUserActions(items, productEntity, serviceRequest)

        // Ownership is checked again here because the second half differs in which blocks appear
        // and in their order.
        if (isOwnProduct(productEntity)) {
            addLocationBlock(items, productEntity)
            addOrder(items, productEntity)
            addDescription(items, description)
            addFields(items)
            addInfoTable(items, productEntity)
            addOwnerProfile(items, productEntity)
            addPortfolioSection(items, portfolioProductViewState)
            addNativeAd(items, nativeAd)
            addShare(items, share)
            addSimilars(items, similarNativeAd)
        } else {
            // For other sellers' products, the credit ad comes before the location, and
            // recommended groups sit between the info table and the owner profile.
            addCreditButton(items, creditButton)
            addLocationBlock(items, productEntity)
            addSomeoneDelivery(items, deliverySomeone)
            addOrder(items, productEntity)
            addDescription(items, description)
            addFields(items)
            addInfoTable(items, productEntity)
            addRecommendedGroups(productEntity.id, items, recommendedGroupsAdapterItems)
            addOwnerProfile(items, productEntity)
            addOwmPortfolio(items, portfolioProductViewState)
            addNativeAd(items, nativeAd)
            addShare(items, share)
            addSupportButtons(items, productEntity)
            addSimilars(items, similarNativeAd)
        }

        return items
    }
}
