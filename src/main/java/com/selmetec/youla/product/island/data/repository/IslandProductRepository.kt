/*
 * Fetches a product screen through the GraphQL API and turns the response into a ProductResult.
 * getProductScreen builds the request from optional reload, cursor and analytics inputs,
 * converting each to an Apollo Optional so that missing inputs are left out, and declares a fixed
 * list of supported block types. The response is then checked in a set order. A filled product
 * screen is mapped into sections, widgets and price through the injected mappers, and each known
 * error variant becomes a ProductResult.Error.
 */
package com.selmetec.youla.product.island.data.repository

import com.selmetec.youla.fragment.ProductScreen
import com.selmetec.youla.product.island.data.api.ProductBlockApi
import com.selmetec.youla.product.island.data.mapper.ProductSectionMapper
import com.selmetec.youla.product.island.data.mapper.ProductWidgetMapper
import com.selmetec.youla.product.island.data.mapper.toProductPrice
import com.selmetec.youla.product.island.domain.model.ProductResult
import com.selmetec.youla.product.island.domain.model.ProductScreenAnalytics
import com.selmetec.youla.product.island.domain.model.ProductScreenCursor
import com.selmetec.youla.product.island.domain.model.ProductScreenPartialReload
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.type.BlockType
import com.selmetec.youla.type.ProductScreenRequest
import com.selmetec.youla.type.ProductScreenRequestAnalytics
import com.selmetec.youla.type.ScreenReloadRequest
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Companion.present
import com.apollographql.apollo.api.Optional.Companion.presentIfNotNull
import io.reactivex.Single
import javax.inject.Inject

class IslandProductRepository @Inject constructor(
        private val api: ProductBlockApi,
        private val sectionMapper: ProductSectionMapper,
        private val widgetMapper: ProductWidgetMapper
) {

    /**
     * Null analytics yields absent. Otherwise simQid and searchId are always wrapped with present,
     * so they are sent as given instead of being omitted.
     */
    private fun ProductScreenAnalytics?.toRequestAnalytics() =
            this?.let { ProductScreenRequestAnalytics(present(it.simQid), present(it.searchId)) }
                    ?.let { present(it) }
                    ?: Optional.absent()

    /**
     * presentIfNotNull turns both a null cursor and a cursor whose value is null into absent, so
     * no cursor field is sent in either case.
     */
    private fun ProductScreenCursor?.toCursorOptional() =
            presentIfNotNull(this?.value)

    /**
     * Only top-level blocks that are section blocks are kept; any other block at this level is
     * skipped without logging.
     */
    private fun ProductScreen.mapSections(): List<ProductSection> =
            blocks.mapNotNull { block -> block.onProductScreenSectionBlock?.let(sectionMapper::map) }

    /**
     * A null widget list becomes an empty list, and widgets the widget mapper cannot recognise are
     * dropped.
     */
    private fun ProductScreen.mapWidgets(): List<ProductWidget> =
            widgets?.mapNotNull(widgetMapper::map).orEmpty()

    /**
     * ProductScreenCursor wraps the raw nextCursor unconditionally, so the result always carries a
     * cursor object whose value is whatever the server sent. The category and subcategory ids are
     * converted to strings with toString.
     */
    private fun ProductScreen.mapScreenResult(): ProductResult =
            ProductResult.Screen(
                    id = id,
                    ownerId = ownerId,
                    sections = mapSections(),
                    widgets = mapWidgets(),
                    nextCursor = ProductScreenCursor(nextCursor),
                    isOwner = isOwner,
                    categoryId = categoryId.toString(),
                    subcategoryId = subcategoryId.toString(),
                    version = version,
                    isPromoted = isPromoted,
                    isSubscribed = isSubscribed,
                    isFreeDeliveryAvailable = isFreeDeliveryAvailable,
                    price = price.cardPrice.toProductPrice(),
                    canBuy = canBuy
            )

    /**
     * Without a partial reload the field is absent; otherwise screenId and version are copied, and
     * blockIds and widgets are always sent as present.
     */
    private fun ProductScreenPartialReload?.toReloadRequest() =
            this?.let {
                present(
                        ScreenReloadRequest(
                                screenId = it.screenId,
                                version = it.version,
                                blockIds = present(it.blockIds),
                                widgets = present(it.widgets)
                        )
                )
            } ?: Optional.absent()

    /**
     * The nulls defaulted for reload, cursor and analytics each become an absent request field.
     * Calling with only productId therefore sends just the product id and the supported block
     * list.
     */
    fun getProductScreen(
            productId: String,
            reload: ProductScreenPartialReload? = null,
            nextCursor: ProductScreenCursor? = null,
            analytics: ProductScreenAnalytics? = null
    ): Single<ProductResult> =
            api.getProductScreen(
                    ProductScreenRequest(
                            productId = productId,
                            supportedBlocks = present(listOf(
                                    BlockType.DEFERRED,
                                    BlockType.SECTION,
                                    BlockType.PORTFOLIO,
                                    BlockType.PRODUCT_ADVERT,
                                    BlockType.PRODUCT_ATTRIBUTES,
                                    BlockType.PRODUCT_AUTORENEWAL,
                                    BlockType.PRODUCT_BOOST,
                                    BlockType.PRODUCT_BUYER_BUTTONS,
                                    BlockType.PRODUCT_COMPLAINT,
                                    BlockType.PRODUCT_CREDIT_BUTTON,
                                    BlockType.PRODUCT_DELIVERY,
                                    BlockType.PRODUCT_DELIVERY_SETTING,
                                    BlockType.PRODUCT_DESCRIPTION,
                                    BlockType.PRODUCT_GALLERY,
                                    BlockType.PRODUCT_GEO,
                                    BlockType.PRODUCT_LIST,
                                    BlockType.PRODUCT_MODERATION,
                                    BlockType.PRODUCT_ORDER,
                                    BlockType.PRODUCT_OWNER,
                                    BlockType.PRODUCT_OWNER_BUTTONS,
                                    BlockType.PRODUCT_PROMOTIONS,
                                    BlockType.PRODUCT_PROMOTIONS_BANNER,
                                    BlockType.PRODUCT_PUBLICATION_INFO,
                                    BlockType.PRODUCT_SHARE,
                                    BlockType.PRODUCT_STATISTICS,
                                    BlockType.PRODUCT_TITLE_WITH_PRICE,
                                    BlockType.CONTAINER
                            )),
                            cursor = nextCursor.toCursorOptional(),
                            reload = reload.toReloadRequest(),
                            analytics = analytics.toRequestAnalytics()
                    )
            ).flatMap { data ->
                val product = data.productScreen?.productScreen
                // Each response variant is read as a nullable field up front so the when below can
                // rank them.
                val internalError = data.productScreen?.screenInternalError
                val needUpdateAppError = data.productScreen?.screenNeedUpdateAppError
                val notFoundError = data.productScreen?.screenProductNotFoundError
                val notAvailableError = data.productScreen?.screenProductNotAvailableError

                // The first non-null variant wins, in this order: product, internal error, update
                // required, not found, not available. If productScreen itself is null or nothing
                // matches, the Single fails with IllegalStateException instead of emitting a
                // result.
                when {
                    product != null -> Single.just(product.mapScreenResult())
                    internalError != null -> Single.just(ProductResult.Error(internalError.title, internalError.message))
                    // Only this branch passes a third argument, true; none of the other error
                    // branches set it.
                    needUpdateAppError != null -> Single.just(ProductResult.Error(needUpdateAppError.title, needUpdateAppError.message, true))
                    notFoundError != null -> Single.just(ProductResult.Error(notFoundError.title, notFoundError.message))
                    notAvailableError != null -> Single.just(ProductResult.Error(notAvailableError.title, notAvailableError.message))
                    else -> Single.error(IllegalStateException("Unknown Product screen result"))
                }
            }
}
