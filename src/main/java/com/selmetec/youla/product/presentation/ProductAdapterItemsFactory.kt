/*
 * Builds the ordered list of adapter items that makes up a product page from the product entity,
 * optional per-block states and data held by ProductPageManager. create is the entry point: it
 * chooses a sequence of private add helpers depending on whether productPageManager reports the
 * product as the user's own. Each helper appends zero or more items to one shared mutable list,
 * often after a separator or padding. Several helpers get their leading-separator flag from
 * list.size at call time, so the call order in create shapes the spacing. The factory also keeps a
 * flag so the crossposting button analytics fire once per instance.
 */
package com.selmetec.youla.product.presentation

import android.app.Application
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.activities.product.ProductResultFormatter
import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryItem
import com.selmetec.youla.adverts.presentation.model.MtAdPlacementItem
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.di.qualifier.Similars
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.dynamic.FieldItem
import com.selmetec.youla.models.dynamic.GroupItem
import com.selmetec.youla.models.dynamic.HyperlinkItem
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.portfolio.presentation.model.OwmPortfolioItem
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewState
import com.selmetec.youla.product.LocationItemFabric
import com.selmetec.youla.product.R
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.add_product.AddProductViewState
import com.selmetec.youla.product.recommendedgroup.RecommendedGroupsAnalytics
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ProductCardPriceBuilder
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YDateFormatter
import com.selmetec.youla.utils.formatUserRating
import com.selmetec.youla.utils.ktx.orOther
import com.selmetec.youla.views.order.OrderStatusViewHelper
import javax.inject.Inject

class ProductAdapterItemsFactory @Inject constructor(
    private val priceBuilder: ProductCardPriceBuilder,
    private val abConfigProvider: AbConfigProvider,
    private val costFormatter: CostFormatter,
    private val productPageManager: ProductPageManager,
    @Similars private val similarTileMapper: ProductTileFromEntityMapper,
    private val userActionsHelper: ProductUserActionsHelper,
    private val resourceProvider: ResourceProvider,
    private val vkCrosspostingAnalytics: VkCrosspostingAnalytics,
    private val locationItemFabric: LocationItemFabric,
    private val recommendedGroupsAnalytics: RecommendedGroupsAnalytics,
    application: Application,
) {
    /**
     * Set after the first crossposting-button show event, so later create calls on this instance
     * do not send it again; it is never reset.
     */
    private var crosspostingAnalyticsSent = false

    /**
     * Decides whether to show the moderation block, what text it holds, and whether the
     * tech-support buttons appear.
     */
    private val resultFormatter = ProductResultFormatter()
    /**
     * Read once when the factory is constructed; its info and owner item builders and
     * faceVerificationEnabled flag feed addInfoItems and addOwner.
     */
    private val abManager = productPageManager.abManager
    /**
     * Formats an order status timestamp as an absolute time using the application context; only
     * addOrder uses it.
     */
    private val dateFormatter: (Long) -> String =
        fun(date: Long) = YDateFormatter
            .simpleAbsoluteTime(application, date)

    /**
     * Only isHighlightedStatus is called on this helper, in addOrder; the subclass switches off
     * timer updates and supplies an empty button model map.
     */
    private val orderStatusViewHelper =
        object : OrderStatusViewHelper(application) {
            override fun reqUpdateTimer(): Boolean = false

            override val buttonModel: Map<Int, YAdapterItem.Button> get() = emptyMap()
        }

    /**
     * Adds a Respond row for someone else's product that the user has already answered. A proposal
     * with hasResponseToRequest takes priority. Otherwise a vacancy-category product with
     * isJobReplied gets the vacancy wording. Own products and every other case add nothing.
     */
    private fun addServiceRequest(list: MutableList<AdapterItem>, product: ProductEntity) {
        if (isMyProduct(product)) {
            return
        }

        val vacancyCategory = CategoryUtils.isVacancyCategory(product.category)

        // Each branch puts a separator before its Respond row, so the rows never appear back to
        // back.
        if (Product.TYPE.isProposal(product.type) && product.hasResponseToRequest()) {
            list.add(ProductAdapterItem.Separator())
            list.add(
                ProductAdapterItem.Respond(
                    resourceProvider
                        .getString(R.string.product_service_request)
                )
            )
        } else if (vacancyCategory && product.isJobReplied) {
            list.add(ProductAdapterItem.Separator())
            list.add(
                ProductAdapterItem.Respond(
                    resourceProvider
                        .getString(R.string.product_service_request_vacancy_product_text)
                )
            )
        }
    }

    /**
     * Adds a header and a share row only when the share block is present.
     */
    private fun addShare(list: MutableList<AdapterItem>, block: ProductState.Items.Share?) {
        if (block == null) {
            return
        }
        list.add(
            ProductAdapterItem.Header(
                resourceProvider
                    .getString(R.string.product_share_title)
            )
        )
        list.add(ProductAdapterItem.Share())
    }

    /**
     * Inserts ad placements into the list of similar-product tiles at positions from the cached
     * A/B config. The k-th ad (k from 0) goes to its configured position times 2 plus k. The added
     * k offsets the items inserted by earlier iterations. For example, positions [1, 3] with two
     * MyTarget items insert at 2 and then at 7. Ads beyond the number of configured positions are
     * dropped, and non-MyTarget items still use up their slot.
     */
    private fun addSimilarNativeAds(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.SimilarNativeAd?,
    ) {
        // A missing config list means no positions, so no ads are inserted.
        val positions = abConfigProvider
            .provideAbTestConfigCached()
            .tests
            .advAppRbNativeSimilarPosition
            ?: emptyList()

        // Lists with fewer than two tiles get no ads at all.
        if (list.size < 2) return

        for ((index, item) in (block?.items?.take(positions.size) ?: emptyList())
            .withIndex()) {
            val position = positions[index].toInt() * 2 + index
            // Strictly below size, so an ad is never appended after the last tile, and a too-large
            // position is skipped.
            if (position < list.size) {
                if (item is ProductState.Items.SimilarNativeAd.Item.MyTarget) {
                    list.add(
                        position,
                        MtAdPlacementItem(
                            index = positions[index].toInt(),
                            mtMediationNativeAd = item.mtMediationNativeAd
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds the similar-products section at the end of the page. While productSimilars is null, a
     * loading item appears only if a load is in progress. An empty product list adds nothing, not
     * even the header. Otherwise a header with the meta block title (empty if absent) is followed
     * by the mapped tiles, with ads merged in.
     */
    private fun addSimilars(
        adapterItems: MutableList<AdapterItem>,
        block: ProductState.Items.SimilarNativeAd?,
    ) {
        val similarProducts = productPageManager.productSimilars

        if (similarProducts == null) {
            if (productPageManager.isSimilarsLoading) {
                adapterItems.add(ProductAdapterItem.Similars.Loading())
            }
        } else {
            if (similarProducts.products.isEmpty()) {
                return
            }
            val meta = similarProducts.meta
            val blockTitle = meta?.blockTitle ?: ""
            adapterItems.add(ProductAdapterItem.Similars.Header(blockTitle))

            val list: MutableList<AdapterItem> = ArrayList()
            // Each product is passed to the tile mapper with its list index in both index
            // arguments.
            similarProducts.products.forEachIndexed { i, productEntity ->
                list.add(
                    similarTileMapper.apply(
                        productEntity,
                        i,
                        i
                    )
                )
            }

            // Ads are merged into the tile list before it joins adapterItems, so configured ad
            // positions count similar tiles only, not the whole page.
            addSimilarNativeAds(list, block)
            adapterItems.addAll(list)
        }
    }

    /**
     * Adds the address row when the built location item has a non-blank address. A manual address
     * description, if present, follows as a moderation note behind its own separator. A null or
     * blank address adds nothing.
     */
    private fun addAddress(list: MutableList<AdapterItem>, product: ProductEntity) {
        val locationItem = locationItemFabric.buildLocationItem(
            product,
            productPageManager.previousSource,
        )

        // Inside run, this is the address string, which is also passed to the Address item.
        locationItem.address?.run {
            if (!isBlank()) {
                list.add(ProductAdapterItem.Separator())
                list.add(ProductAdapterItem.Address(this, locationItem.description))
                locationItem.manualAddressDescription?.let { manualAddress ->
                    list.add(ProductAdapterItem.Separator())
                    list.add(ProductAdapterItem.ModerationAddressText(manualAddress))
                }
            }
        }
    }

    /**
     * Adds the auto-boost promotion row, with statusVisible false while the switch and status icon
     * are shown and no progress. A null block adds nothing, separator included. The AutoBoost meta
     * compares equal across rebuilds, since all AutoBoost instances are equal.
     */
    private fun addAutoBoost(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.AutoBoost?,
        addSeparator: Boolean,
    ) {
        if (block == null) {
            return
        }
        if (addSeparator) {
            list.add(ProductAdapterItem.Separator())
        }

        list.add(
            ProductAdapterItem.Promotion(
            type = ProductAdapterItemMeta.AutoBoost(),
            statusVisible = false,
            switchChecked = block.isChecked,
            switchEnabled = block.isEnabled,
            switchVisible = true,
            statusIconVisible = true,
            switchText = resourceProvider.getString(R.string.product_autoboost),
            autoRenewalText = resourceProvider.getString(R.string.product_promotion_auto_renewal),
            statusText = block.status,
            progress = null,
            iconUrl = block.iconUrl,
            )
        )
    }

    /**
     * Adds the auto-renewal toggle with the block's checked state and description; a null block
     * adds nothing, separator included.
     */
    private fun addAutoRenewal(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.AutoRenewal?,
        addSeparator: Boolean,
    ) {
        if (block == null) {
            return
        }

        if (addSeparator) {
            list.add(ProductAdapterItem.Separator())
        }

        list.add(ProductAdapterItem.AutoRenewal(block.isChecked, block.description))
    }

    /**
     * Adds the user action block and the partner-link button, each only when the helper returns
     * one. Padding12 goes between them only when both exist, and one Padding24 closes the group if
     * either was added. The partner link is built before the actions but placed after them.
     */
    private fun addUserActions(
        list: MutableList<AdapterItem>,
        product: ProductEntity,
        block: ProductState.Items.ServiceRequest?,
    ) {
        val buttonPartnerLink = userActionsHelper.buildPartnerLinkButton(
            product
        )
        val userActions = userActionsHelper.buildUserActions(
            product,
            block,
        )
        if (userActions != null) {
            list.add(userActions)
        }
        if (buttonPartnerLink != null) {
            if (userActions != null) {
                list.add(ProductAdapterItem.Padding12())
            }
            list.add(buttonPartnerLink)
        }

        if (userActions != null || buttonPartnerLink != null) {
            list.add(ProductAdapterItem.Padding24())
        }
    }

    /**
     * Adds a credit ad row behind a separator: a shimmer placeholder while Loading, the ad content
     * once Loaded. Null or any other state adds nothing.
     */
    private fun addCreditButton(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.CreditButton?,
    ) {
        when (block) {
            is ProductState.Items.CreditButton.Loading -> {
                list.add(ProductAdapterItem.Separator())
                list.add(ProductAdapterItem.AdShimmer())
            }

            is ProductState.Items.CreditButton.Loaded -> {
                list.add(ProductAdapterItem.Separator())
                list.add(
                    ProductAdapterItem.AdCredit(
                        title = block.title,
                        description = block.description,
                        image = block.image,
                        hasAdChoiceOptions = block.hasAdChoiceOptions
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Adds the user's own delivery option row when the block exists; the separator is added only
     * if the caller asks for it.
     */
    private fun addDeliveryOwn(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.Delivery.Own?,
        addSeparator: Boolean,
    ) {
        if (block != null) {
            if (addSeparator) {
                list.add(ProductAdapterItem.Separator())
            }

            list.add(
                ProductAdapterItem.DeliveryOwn(
                    block.description,
                    block.iconRes,
                    block.link,
                    block.title,
                    block.isChecked
                )
            )
        }
    }

    /**
     * Adds the delivery row for someone else's product, always after a separator and always with
     * the fixed shipping icon.
     */
    private fun addDeliveryForeign(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.Delivery.Someone?,
    ) {
        if (block != null) {
            list.add(ProductAdapterItem.Separator())
            list.add(
                ProductAdapterItem.DeliveryForeign(
                    block.hasBadge,
                    com.selmetec.youla.R.drawable.icon_shipping_24,
                    block.link,
                    block.title,
                    block.description
                )
            )
        }
    }

    /**
     * Adds the description text behind a separator when the block exists.
     */
    private fun addDescription(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.Description?,
    ) {
        if (block != null) {
            list.add(ProductAdapterItem.Separator())
            list.add(ProductAdapterItem.Description(block.text))
        }
    }

    /**
     * Adds the attribute table from productPageManager.absDynamicItems. Only FieldItem and
     * HyperlinkItem entries become rows; the first GroupItem, if any, becomes a button instead.
     * Without a GroupItem and with more than four rows, only the first four show until
     * isFieldsExpanded, and a toggle button follows. For example, six rows shown collapsed give
     * four rows plus the more_params label; shown expanded they give six rows plus
     * youla_less_more_params.
     */
    private fun addFields(list: MutableList<AdapterItem>) {
        // A null or empty list adds nothing at all, not even the leading separator.
        val dynamicItems = productPageManager.absDynamicItems ?: return
        if (dynamicItems.size == 0) {
            return
        }
        list.add(ProductAdapterItem.Separator())
        list.add(ProductAdapterItem.Padding24())
        val groupText = dynamicItems.filterIsInstance<GroupItem>().firstOrNull()
        val textsAndLinks = dynamicItems.filter { absDynamicItem ->
            when (absDynamicItem) {
                is FieldItem, is HyperlinkItem -> true
                else -> false
            }
        }
        // The rows are cut to four only when there is no GroupItem, there are more than four rows
        // and the table is collapsed.
        val resultDynamicItems = if (groupText != null || textsAndLinks.size <= 4 || productPageManager.isFieldsExpanded) {
            textsAndLinks
        } else {
            textsAndLinks.subList(0, 4)
        }


        resultDynamicItems.forEachIndexed { index, dynamicItem ->
            when (dynamicItem) {
                is FieldItem -> {
                    // Padding8 goes before every row except the one at index 0 of
                    // resultDynamicItems.
                    if (index > 0) {
                        list.add(ProductAdapterItem.Padding8())
                    }

                    var name = dynamicItem.name

                    // A unit joins the name after a comma, so name "Area" with unit "m2" becomes
                    // "Area, m2".
                    if (!dynamicItem.unit.isNullOrBlank()) {
                        name += ", ${dynamicItem.unit}"
                    }

                    // With no values, the single value field is used. One value is taken as is.
                    // Several values are joined with ", ", so A, B and C become "A, B, C". A null
                    // result shows as an empty string.
                    val value =
                        if (dynamicItem.values.isNullOrEmpty()) {
                            dynamicItem.value
                        } else if (dynamicItem.values?.size == 1) {
                            dynamicItem.values?.get(0)?.value
                        } else {
                            val sb = StringBuilder()
                            dynamicItem.values?.forEachIndexed { index, dynamicValue ->
                                if (index != 0) {
                                    sb.append(", ")
                                }
                                sb.append(dynamicValue.value)
                            }
                            sb.toString()
                        }

                    list.add(
                        ProductAdapterItem.Table.Text(
                            com.selmetec.youla.base.colors_night.R.color.text_primary,
                            name,
                            value ?: "",
                        )
                    )
                }

                is HyperlinkItem -> {
                    // Hyperlinks without a value are left out of the table.
                    dynamicItem.value?.let { value ->
                        if (index > 0) {
                            list.add(ProductAdapterItem.Padding8())
                        }

                        list.add(ProductAdapterItem.Table.Hyperlink(dynamicItem.name, value))
                    }
                }
            }
        }
        // The let block ends in list.add, which returns a non-null Boolean, so the elvis branch
        // runs only when there is no GroupItem.
        groupText?.let { fullText ->
            if (textsAndLinks.isNotEmpty()) {
                list.add(ProductAdapterItem.Padding8())
            }
            // The group button carries the GroupItem in its meta and uses its getmTitle text as
            // the label.
            list.add(
                ProductAdapterItem.FieldsButtonMore(
                    ProductAdapterItemMeta.FieldsGroupButtonMore(fullText),
                    fullText.getmTitle()
                )
            )
            list.add(ProductAdapterItem.Padding16())
        } ?: if (textsAndLinks.size > 4) {
            list.add(ProductAdapterItem.Padding8())
            list.add(
                ProductAdapterItem.FieldsButtonMore(
                    ProductAdapterItemMeta.Empty(),
                    resourceProvider.getString(
                        if (productPageManager.isFieldsExpanded) {
                            R.string.youla_less_more_params
                        } else {
                            com.selmetec.youla.R.string.more_params
                        }
                    )
                )
            )
            list.add(ProductAdapterItem.Padding16())
        } else {
            // Tables with no button end with a Padding24 instead.
            list.add(ProductAdapterItem.Padding24())
        }
    }

    /**
     * For someone else's product, shows the first OwmPortfolioItem of loaded portfolio data after
     * a big separator. Any other state, or data without such an item, adds nothing.
     */
    private fun addPortfolioForeign(
        list: MutableList<AdapterItem>,
        block: PortfolioProductViewState?,
    ) {
        if (block !is PortfolioProductViewState.Data) {
            return
        }

        val portfolioItem = block.items
            .filterIsInstance<OwmPortfolioItem>()
            .firstOrNull()
            ?: return

        list.add(ProductAdapterItem.SeparatorBig())
        list.add(
            ProductAdapterItem.PortfolioForeign(
                portfolioItem.description,
                portfolioItem.gallery.images,
                portfolioItem.title
            )
        )
    }

    /**
     * Adds the abuse-report support row, plus a write-to-support row when showSupportAction allows
     * it. Status values 0, 1 and 3 from Product.getProductStatus skip the whole block.
     */
    private fun addSupport(
        list: MutableList<AdapterItem>,
        product: ProductEntity,
    ) {
        val status = Product.getProductStatus(product)
        if (status == 0 || status == 1 || status == 3) {
            return
        }
        list.add(ProductAdapterItem.SeparatorBig())
        list.add(
            ProductAdapterItem.Support(
                "button_slug_support_abuse",
                resourceProvider.getString(com.selmetec.youla.R.string.abuse_product)
            )
        )
        if (productPageManager.showSupportAction()) {
            list.add(ProductAdapterItem.Separator())
            list.add(
                ProductAdapterItem.Support(
                    "button_slug_support_write",
                    resourceProvider.getString(R.string.product_support_write)
                )
            )
        }
    }

    /**
     * Adds the product info table built by abManager.infoItemFabric, with Padding8 between rows.
     * The leading separator and both Padding24 items are added even when the fabric returns no
     * rows.
     */
    private fun addInfoItems(
        adapterItems: MutableList<AdapterItem>,
        product: ProductEntity
    ) {
        adapterItems.add(ProductAdapterItem.Separator())
        adapterItems.add(ProductAdapterItem.Padding24())

        abManager.infoItemFabric
            .buildInfoItem(product, isMyProduct(product))
            .forEachIndexed { i, infoItem ->
                if (i > 0) {
                    adapterItems.add(ProductAdapterItem.Padding8())
                }
                adapterItems.add(
                    ProductAdapterItem.Table.Text(
                        infoItem.valueColor,
                        infoItem.title,
                        infoItem.value
                    )
                )
            }

        adapterItems.add(ProductAdapterItem.Padding24())
    }

    /**
     * Adds the moderation block for the user's own product when resultFormatter says a server
     * description should be shown. It starts with the description text, using the auto-renewal
     * status description as the last-update value, and ends with Padding24. In between, one layout
     * is chosen by priority. A rejected blocked product gets an edit button. An archived unblocked
     * product not in moderation gets tariff info, the publish button and an offer. Otherwise, if
     * needed, help and write buttons appear, with Padding12 between them.
     */
    private fun addModerationBlock(
        list: MutableList<AdapterItem>,
        product: ProductEntity,
        autoRenewal: ProductState.Items.AutoRenewal?,
        publicationStrategy: ProductState.Items.PublishStrategy?,
    ) {
        if (!isMyProduct(product)) {
            return
        }

        if (!resultFormatter.needShowServerDescriptionBlock(product, true)) {
            return
        }

        list.add(ProductAdapterItem.Padding24())

        // A missing auto-renewal block or status description gives an empty last-update value.
        val lastUpdate = autoRenewal?.statusDescription ?: ""
        val serverDescriptionText = resultFormatter.getServerDescriptionText(product, lastUpdate)
        // A null description text still adds a moderation row, with empty text.
        list.add(ProductAdapterItem.ModerationText(serverDescriptionText ?: ""))

        list.add(ProductAdapterItem.Padding16())

        // Reject wins over archive, because the archive layout also requires the product to be
        // unblocked.
        val rejectLayout =
            product.isBlocked && Product.BLOCK_MODE.isReject(product)
        val archiveLayout =
            !product.isBlocked && product.isArchived && !Product.ARCHIVE_MODE.isModeration(product)
        val technicalButton = resultFormatter.needShowWriteToTechButton(product, true)

        if (rejectLayout) {
            list.add(
                ProductAdapterItem.Button(
                    style = ButtonComponent.ButtonStyle.PRIMARY,
                    text = resourceProvider.getString(R.string.product_moderation_change),
                    slug = "button_slug_moderation_edit",
                )
            )
        } else {
            if (archiveLayout) {
                // Order matters here: tariff info first, then the publish button, then the offer
                // text below it.
                addTariffInfo(list, publicationStrategy)
                addPublishButton(publicationStrategy, list)
                addPublishStrategyOffer(list, publicationStrategy)
            } else if (technicalButton) {
                list.add(
                    ProductAdapterItem.Button(
                        style = ButtonComponent.ButtonStyle.PRIMARY,
                        text = resourceProvider.getString(R.string.product_moderation_rules),
                        slug = "button_slug_moderation_help",
                    )
                )
                list.add(ProductAdapterItem.Padding12())
                list.add(
                    ProductAdapterItem.Button(
                        style = ButtonComponent.ButtonStyle.SECONDARY,
                        text = resourceProvider
                            .getString(com.selmetec.youla.R.string.write_to_tech_service),
                        slug = "button_slug_moderation_write",
                    )
                )
            }
        }

        list.add(ProductAdapterItem.Padding24())
    }

    /**
     * Adds the main native ad behind a big separator: a shimmer while Loading, the banner for a
     * MyTarget state. Null or other states add nothing.
     */
    private fun addNativeAd(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.NativeAd?,
    ) {
        when (block) {
            is ProductState.Items.NativeAd.Loading -> {
                list.add(ProductAdapterItem.SeparatorBig())
                list.add(ProductAdapterItem.AdShimmer())
            }

            is ProductState.Items.NativeAd.MyTarget -> {
                list.add(ProductAdapterItem.SeparatorBig())
                list.add(ProductAdapterItem.AdNative.Mt(block.mtNativeBannerAd))
            }
            else -> Unit
        }
    }

    /**
     * Adds the order status row when the product has an order. The status colour is blue for
     * highlighted statuses and the primary text colour otherwise. The date line is the from
     * string, a space and the formatted status date. The number is the order number put into the
     * order_number format string.
     */
    private fun addOrder(
        list: MutableList<AdapterItem>,
        product: ProductEntity
    ) {
        val orderEntity = product.orderEntity ?: return

        list.add(ProductAdapterItem.Separator())
        val orderNumberFormatText = resourceProvider.getString(com.selmetec.youla.R.string.order_number)

        val colorStatusText = if (orderStatusViewHelper.isHighlightedStatus(orderEntity)) {
            R.color.blue
        } else {
            com.selmetec.youla.base.colors_night.R.color.text_primary
        }
        val statusDateText =
            resourceProvider.getString(com.selmetec.youla.R.string.from) + " " +
                dateFormatter(orderEntity.statusDate)
        val statusText = orderEntity.statusText ?: ""
        val number = String.format(orderNumberFormatText, orderEntity.number)

        list.add(ProductAdapterItem.Order(colorStatusText, statusDateText, statusText, number))
    }

    /**
     * Adds the own product's promotion actions. These are a promote button if its item is present,
     * a crossposting button when enabled, and a stop-publish button when both the page flag and
     * Product.hasStopPublish allow it. The buttons are collected first; if there are none, nothing
     * is added, the discount banner included. Otherwise the section is an optional separator,
     * Padding24, the optional discount banner with Padding16, the buttons with Padding12 between
     * them, and a closing Padding24.
     */
    private fun addPromotionButtons(
        adapterItems: MutableList<AdapterItem>,
        product: ProductEntity,
        discount: ProductState.Items.PromotionDiscountBlock?,
        promotionButtonItem: ProductState.Items.PromotionButtonItem?,
        addSeparator: Boolean,
    ) {
        if (!isMyProduct(product)) {
            return
        }

        val list = ArrayList<AdapterItem>()

        promotionButtonItem?.let {
            list.add(
                ProductAdapterItem.Button(
                    style = ButtonComponent.ButtonStyle.PRIMARY,
                    text = it.title,
                    slug = "button_slug_promote",
                )
            )
        }

        // The crossposting button is added on every build while enabled, but its show event is
        // sent only once.
        if (productPageManager.isCrosspostingEnabled) {
            list += ProductAdapterItem.Button(
                style = ButtonComponent.ButtonStyle.SECONDARY,
                text = resourceProvider.getString(com.selmetec.youla.R.string.crossposting_to_vk),
                slug = "button_slug_cross_posting",
            )
            // The flag limits the show event to once per factory instance, even though create may
            // rebuild the list many times.
            if (!crosspostingAnalyticsSent) {
                crosspostingAnalyticsSent = true
                vkCrosspostingAnalytics.productScreenPublishToVkBtnShow(
                    product.id,
                    Source.Screen.PRODUCT
                )
            }
        }

        if (productPageManager.getShowUnpublishButtonInProduct() &&
            Product.hasStopPublish(product)
        ) {
            list += ProductAdapterItem.Button(
                style = ButtonComponent.ButtonStyle.SECONDARY,
                text = resourceProvider.getString(com.selmetec.youla.R.string.stop_publish),
                slug = "button_slug_stop_publish",
            )
        }

        if (list.isEmpty()) {
            return
        }

        if (addSeparator) {
            adapterItems.add(ProductAdapterItem.Separator())
        }

        adapterItems.add(ProductAdapterItem.Padding24())

        if (discount != null) {
            // The discount alias picks a bordered drawable: full, lite and trial each have their
            // own, and any other alias falls back to the maximum border.
            val icon = when (discount.alias) {
                "full" ->
                    R.drawable.vas_premium_border_ripple
                "lite" ->
                    R.drawable.vas_turbo_border_ripple
                "trial" ->
                    R.drawable.vas_trial_border
                else -> R.drawable.vas_maximum_border_ripple
            }
            adapterItems.add(
                ProductAdapterItem.PromotionDiscount(
                    discount.title,
                    discount.description,
                    discount.iconUrl,
                    icon
                )
            )
            adapterItems.add(ProductAdapterItem.Padding16())
        }

        list.forEachIndexed { i, adapterItem ->
            if (i > 0) {
                adapterItems.add(ProductAdapterItem.Padding12())
            }
            adapterItems.add(adapterItem)
        }

        adapterItems.add(ProductAdapterItem.Padding24())
    }

    /**
     * Adds a secondary make-discount button with the block text, followed by Padding24; a null
     * block adds nothing.
     */
    private fun addMakeDiscount(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.MakeDiscount?,
    ) {
        if (block == null) {
            return
        }
        list.add(
            ProductAdapterItem.Button(
                style = ButtonComponent.ButtonStyle.SECONDARY,
                text = block.text,
                slug = "button_slug_make_discount",
            )
        )
        list.add(ProductAdapterItem.Padding24())
    }

    /**
     * Adds the own product's portfolio. An Empty state adds an attach-button section only when
     * showAttachPortfolioButton is set. A Data state turns MyPortfolioItem entries into field rows
     * and PhotoGalleryItem entries into photo rows, with separators between entries. A portfolio
     * header and the collected rows are added only if anything was collected. Other states add
     * nothing.
     */
    private fun addPortfolio(
        adapterItems: MutableList<AdapterItem>,
        block: PortfolioProductViewState?,
    ) {
        if (block is PortfolioProductViewState.Empty) {
            if (block.showAttachPortfolioButton) {
                adapterItems.add(ProductAdapterItem.Separator())
                adapterItems.add(ProductAdapterItem.Padding24())
                adapterItems.add(
                    ProductAdapterItem.Button(
                        style = ButtonComponent.ButtonStyle.PRIMARY,
                        text = resourceProvider.getString(R.string.product_add_portfolio),
                        slug = "button_slug_add_portfolio",
                    )
                )
                adapterItems.add(ProductAdapterItem.Padding24())
            }
        } else if (block is PortfolioProductViewState.Data) {
            val newItems = ArrayList<AdapterItem>()

            block.items.forEachIndexed { index, item ->
                if (index > 0) {
                    newItems.add(ProductAdapterItem.Separator())
                }

                // A field with a null value shows the product_portfolio_empty_value string
                // instead.
                when (item) {
                    is MyPortfolioItem -> newItems.add(
                        ProductAdapterItem.PortfolioOwnField(
                            meta = ProductAdapterItemMeta.Portfolio(item.field),
                            fieldColor = item.valueColor,
                            fieldTitle = item.title,
                            fieldValue = item.value ?: resourceProvider.getString(R.string.product_portfolio_empty_value),
                        )
                    )
                    is PhotoGalleryItem -> newItems.add(
                        ProductAdapterItem.PortfolioOwnPhotos(photos = item.images)
                    )
                }
            }

            if (newItems.isEmpty()) {
                return
            }

            adapterItems.add(
                ProductAdapterItem.Header(
                    title = resourceProvider.getString(R.string.product_portfolio_title)
                )
            )
            adapterItems.addAll(newItems)
        }
    }

    /**
     * Adds the price header. The price text comes from the formatter using price and priceText,
     * and the same text fills the start_category_text template. A discounted price is passed only
     * when discount is greater than 0 and needHideContactButtons holds; otherwise that slot is
     * null.
     */
    private fun addPrice(
        list: MutableList<AdapterItem>,
        product: ProductEntity,
    ) {
        val priceText = costFormatter.priceFormatter.format(
            product.price,
            product.priceText
        )
        val price = priceBuilder.buildTextPrice(priceText)
        val startCategoryTitle = String.format(
            resourceProvider.getString(R.string.start_category_text),
            priceText
        )
        val myProduct = isMyProduct(product)
        val needHideContactButtons = productPageManager.needHideContactButtons(product)
        // Both conditions must hold, so a discounted product whose contact buttons stay visible
        // shows only the regular price.
        if (product.discount > 0 && needHideContactButtons) {
            val discountedPrice = costFormatter.priceFormatter.format(
                product.discountedPrice,
                product.priceText
            )
            list.add(
                ProductAdapterItem.Price(
                    price,
                    discountedPrice,
                    product.name,
                    startCategoryTitle,
                    myProduct
                )
            )
        } else {
            list.add(
                ProductAdapterItem.Price(
                    price,
                    null,
                    product.name,
                    startCategoryTitle,
                    myProduct
                )
            )
        }
    }

    /**
     * Adds the owner profile row built by abManager.ownerItemFabric; a null item adds nothing, not
     * even the separator. The rating text is formatted only when the rating is above 0, and is
     * null otherwise.
     */
    private fun addOwner(
        list: MutableList<AdapterItem>,
        product: ProductEntity,
        addSeparator: Boolean,
    ) {
        val item = abManager.ownerItemFabric.buildOwnerItem(
            product,
            isMyProduct(product),
            abManager.faceVerificationEnabled
        ) ?: return
        if (addSeparator) {
            list.add(ProductAdapterItem.Separator())
        }
        list.add(
            ProductAdapterItem.Profile(
                item.isOnline,
                item.isSubscribed,
                item.showSubscribeBtn,
                item.date,
                item.name,
                item.reviews,
                item.id,
                item.verificationInfo,
                item.avatarUrl,
                if (item.rating > 0) formatUserRating(item.rating) else null,
            )
        )
    }

    /**
     * Turns each promocode into a coupon with its gradient background colours and adds them all as
     * one Coupons row behind a separator. A null block or an empty promocode list adds nothing.
     */
    private fun addCoupons(list: MutableList<AdapterItem>, block: ProductState.Items.Promocodes?) {
        if (block == null) {
            return
        }
        val coupons = ArrayList<ProductAdapterItem.Coupon>()
        block.promocodes.forEach {
            val bgColor = ProductAdapterItem.Coupon.BgColor(
                it.background.from,
                it.background.to,
            )
            coupons.add(
                ProductAdapterItem.Coupon(
                    bgColor,
                    it.isChecked,
                    it.button,
                    it.date,
                    it.imageUrl,
                    it.title,
                )
            )
        }

        if (coupons.isEmpty()) {
            return
        }
        list.add(ProductAdapterItem.Separator())
        list.add(ProductAdapterItem.Coupons(coupons))
    }

    /**
     * Adds one promotion row per promotion, with separators between rows and an optional leading
     * separator. Each row's meta is a Promotion keyed by the promotion id. A null block or an
     * empty promotion list adds nothing.
     */
    private fun addPromotions(
        list: MutableList<AdapterItem>,
        block: ProductState.Items.Promotions?,
        addSeparator: Boolean,
    ) {
        if (block == null) {
            return
        }

        val newItems = ArrayList<ProductAdapterItem.Promotion>()

        block.promotions.forEach { promotion ->
            newItems += ProductAdapterItem.Promotion(
                type = ProductAdapterItemMeta.Promotion(promotion.id),
                statusVisible = true,
                switchChecked = promotion.isAutoRenewalChecked,
                switchEnabled = promotion.isAutoRenewalEnabled,
                switchVisible = promotion.isAutoRenewalVisible,
                statusIconVisible = promotion.isStatusIconVisible,
                switchText = promotion.title,
                autoRenewalText = resourceProvider.getString(R.string.product_promotion_auto_renewal),
                statusText = promotion.status,
                progress = promotion.progress.run {
                    // The when has no else branch, so it must cover every Progress subtype; Color
                    // copies its colour resource, max and progress.
                    when (this) {
                        is ProductState.Items.Promotions.Promotion.Progress.Color -> {
                            ProductAdapterItem.Promotion.Progress.Color(
                                this.colorRes,
                                this.max,
                                this.progress,
                            )
                        }
                        is ProductState.Items.Promotions.Promotion.Progress.Stripes -> {
                            ProductAdapterItem.Promotion.Progress.Stripes(1, 1)
                        }
                    }
                },
                iconUrl = promotion.iconUrl,
            )
        }

        if (newItems.isEmpty()) {
            return
        }

        if (addSeparator) {
            list.add(ProductAdapterItem.Separator())
        }

        newItems.forEachIndexed { index, item ->
            if (index > 0) {
                list.add(ProductAdapterItem.Separator())
            }

            list.add(item)
        }
    }

    /**
     * Adds the publish strategy offer text with Padding16 above it. A null block, null offer state
     * or null offer text adds nothing.
     */
    private fun addPublishStrategyOffer(
        adapterItems: MutableList<AdapterItem>,
        block: ProductState.Items.PublishStrategy?,
    ) {
        block ?: return

        // The elvis return inside let leaves the whole function, so no padding is added when the
        // text is missing.
        block.offerState?.let { offer ->
            offer.text ?: return
            adapterItems.add(ProductAdapterItem.Padding16())
            adapterItems.add(
                ProductAdapterItem.PublishStrategy.Offer(
                    text = offer.text,
                    url = offer.url
                )
            )
        }
    }

    /**
     * Adds tariff info behind a separator and Padding16 for a non-empty info state, followed by
     * Padding16. Landing and Block keep their url, and Popup carries the popup title and
     * description; each is tagged with its own TextType. A null block or an Empty state adds
     * nothing.
     */
    private fun addTariffInfo(
        adapterItems: MutableList<AdapterItem>,
        block: ProductState.Items.PublishStrategy?,
    ) {
        val infoState = block?.infoState
        when (infoState) {
            null, is AddProductViewState.InfoState.Empty -> return
            else -> adapterItems.add(ProductAdapterItem.Separator())
        }

        adapterItems.add(ProductAdapterItem.Padding16())

        val tariffInfo = when (infoState) {
            is AddProductViewState.InfoState.Text.Landing -> {
                ProductAdapterItem.PublishStrategy.TariffInfo(
                    value = infoState.value,
                    url = infoState.url,
                    textType = ProductAdapterItem.PublishStrategy.TariffInfo.TextType.LANDING
                )
            }
            is AddProductViewState.InfoState.Text.Popup -> {
                ProductAdapterItem.PublishStrategy.TariffInfo(
                    value = infoState.value,
                    detailPopupTitle = infoState.popup.title,
                    detailPopupDescription = infoState.popup.description,
                    textType = ProductAdapterItem.PublishStrategy.TariffInfo.TextType.POPUP
                )
            }
            is AddProductViewState.InfoState.Block -> {
                ProductAdapterItem.PublishStrategy.TariffInfo(
                    value = infoState.value,
                    url = infoState.url,
                    textType = ProductAdapterItem.PublishStrategy.TariffInfo.TextType.BLOCK
                )
            }
            else -> return
        }

        adapterItems.add(tariffInfo)
        adapterItems.add(ProductAdapterItem.Padding16())
    }

    /**
     * Adds the recommended groups between two big separators, with a header above them. On every
     * call that has groups, the ids of the RecommendedGroupItem entries are reported to analytics.
     * Other item types are shown but not reported. An empty list adds nothing and sends nothing.
     */
    private fun addRecommendedGroups(
        productId: String,
        list: MutableList<AdapterItem>,
        groups: List<AdapterItem>,
    ) {
        if (groups.isEmpty()) return

        val groupsIds = ArrayList<String>()
        groups.forEach {
            if (it is ProductAdapterItem.RecommendedGroupItem) {
                groupsIds += it.id
            }
        }
        recommendedGroupsAnalytics.showRecommendedGroups(productId, groupsIds)

        list += ProductAdapterItem.SeparatorBig()
        list += ProductAdapterItem.RecommendedGroupsHeader()
        list.addAll(groups)
        list += ProductAdapterItem.SeparatorBig()
    }

    /**
     * Adds the republish button, or a progress placeholder when there is no publish strategy block
     * yet. The text falls back through orOther to the publish string, and a paid button state uses
     * the BUY style instead of PRIMARY.
     */
    private fun addPublishButton(
        block: ProductState.Items.PublishStrategy?,
        adapterItems: MutableList<AdapterItem>,
    ) {
        if (block == null) {
            adapterItems.add(ProductAdapterItem.PublishStrategy.ButtonProgress())
            return
        }

        val defaultText = resourceProvider.getString(com.selmetec.youla.R.string.publish)

        adapterItems.add(
            ProductAdapterItem.Button(
                text = block.buttonState.text.orOther(defaultText),
                slug = "button_slug_moderation_republish",
                size = ButtonComponent.ButtonSize.LARGE,
                style = if (block.buttonState.isPaid) {
                    ButtonComponent.ButtonStyle.BUY
                } else {
                    ButtonComponent.ButtonStyle.PRIMARY
                },
            )
        )
    }

    /**
     * Builds the full page list, a new list on each call. Own products start with the moderation
     * and promotion sections, each passing list.size > 0 so a separator appears only once
     * something comes before it. If anything was added, a big separator follows, then the price
     * and the make-discount button. Other products start with the price only. Both then get the
     * service request, actions, address and coupons, followed by a sequence that differs by owner;
     * similars always come last.
     */
    fun create(
        autoBoost: ProductState.Items.AutoBoost?,
        autoRenewal: ProductState.Items.AutoRenewal?,
        creditButton: ProductState.Items.CreditButton?,
        deliveryOwn: ProductState.Items.Delivery.Own?,
        deliverySomeone: ProductState.Items.Delivery.Someone?,
        description: ProductState.Items.Description?,
        makeDiscount: ProductState.Items.MakeDiscount?,
        nativeAd: ProductState.Items.NativeAd?,
        promocodes: ProductState.Items.Promocodes?,
        promotionDiscount: ProductState.Items.PromotionDiscountBlock?,
        promotionButton: ProductState.Items.PromotionButtonItem?,
        promotions: ProductState.Items.Promotions?,
        serviceRequest: ProductState.Items.ServiceRequest?,
        share: ProductState.Items.Share?,
        similarNativeAd: ProductState.Items.SimilarNativeAd?,
        productEntity: ProductEntity,
        recommendedGroupsAdapterItems: List<AdapterItem>,
        portfolioProductViewState: PortfolioProductViewState?,
        publicationStrategy: ProductState.Items.PublishStrategy?,
    ): List<AdapterItem> {
        val list = ArrayList<AdapterItem>()
        if (isMyProduct(productEntity)) {
            addModerationBlock(list, productEntity, autoRenewal, publicationStrategy)
            addPromotionButtons(list, productEntity, promotionDiscount, promotionButton, list.size > 0)
            addPromotions(list, promotions, list.size > 0)
            addAutoBoost(list, autoBoost, list.size > 0)
            addAutoRenewal(list, autoRenewal, list.size > 0)
            addDeliveryOwn(list, deliveryOwn, list.size > 0)
            // A big separator divides the owner's management section from the price only when that
            // section produced items.
            if (list.size > 0) {
                list.add(ProductAdapterItem.SeparatorBig())
            }
            addPrice(list, productEntity)
            addMakeDiscount(list, makeDiscount)
        } else {
            addPrice(list, productEntity)
        }
        // addServiceRequest returns early for own products, so only other users' products get rows
        // here.
        addServiceRequest(list, productEntity)
        addUserActions(list, productEntity, serviceRequest)
        addAddress(list, productEntity)
        addCoupons(list, promocodes)
        if (isMyProduct(productEntity)) {
            addInfoItems(list, productEntity)
            addOrder(list, productEntity)
            addDescription(list, description)
            addFields(list)
            addOwner(list, productEntity, true)
            addPortfolio(list, portfolioProductViewState)
            addNativeAd(list, nativeAd)
            addShare(list, share)
            addSimilars(list, similarNativeAd)
        } else {
            addDeliveryForeign(list, deliverySomeone)
            addCreditButton(list, creditButton)
            addOrder(list, productEntity)
            addDescription(list, description)
            addFields(list)
            // For other users' products, the info table comes after the fields; own products show
            // it before the order row.
            addInfoItems(list, productEntity)
            addRecommendedGroups(productEntity.id, list, recommendedGroupsAdapterItems)
            // The owner row gets its own separator only when no recommended groups were added,
            // since the groups already end with a big separator.
            addOwner(list, productEntity, recommendedGroupsAdapterItems.isEmpty())
            addPortfolioForeign(list, portfolioProductViewState)
            addNativeAd(list, nativeAd)
            addShare(list, share)
            addSupport(list, productEntity)
            addSimilars(list, similarNativeAd)
        }
        return list
    }

    /**
     * Delegates to productPageManager on every call; create and several helpers ask it repeatedly
     * for the same product.
     */
    private fun isMyProduct(product: ProductEntity): Boolean {
        return productPageManager.isMyProduct(product)
    }
}
