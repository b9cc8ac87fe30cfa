/*
 * Routes product-page user actions (favouriting, call and P2P buttons, page views, ad visits) to
 * several injected analytics trackers, building the parameters and source chains each one expects.
 * The seller call events share private helpers. parseAnalyticsIds chooses the analytics id object,
 * buildParams combines getDefaultAnalyticsParams with search and phone fields, and buildSources
 * pairs the call-button source with the caller's previous source. sendViews branches on ownership:
 * a non-owner view sends a YParams ad view, an owner view sends a JSON bundle, and both then send
 * a mediatag text event.
 */
package com.selmetec.youla.features.product.details.domain.island

import android.os.Build
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagEvent
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analytics.AppAnalytics
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.features.product.details.domain.analytics.SendSellerAnalytics
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics
import com.selmetec.youla.features.product.details.domain.analytics.VisitAdAnalytics
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics
import com.selmetec.youla.utils.TypeFormatter

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

/**
 * The class keeps only the injected collaborators in private vals and holds no mutable state, so
 * its methods can be called in any order.
 */
@StabilityInferred(parameters = 0)
class IslandProductExternalAnalyticsImpl @Inject constructor(
    private val pageAnalytics: ProductPageAnalytics,
    private val appAnalytics: AppAnalytics,
    private val userInfoProvider: CurrentUserInfoProvider,
    private val p2pAnalytics: P2pAnalyticsDelegate,
    private val sendSellerAnalytics: SendSellerAnalytics,
    private val contactsCallButtonAnalytics: ContactsCallButtonAnalytics,
    private val visitAdAnalytics: VisitAdAnalytics,
    private val uniqueAnalytics: UniqueAnalytics,
    private val mediatagAnalytics: MediatagAnalytics,
) : IslandProductExternalAnalytics {

    override fun sendAddFavorite(categoryId: String, subcategoryId: String) {
        pageAnalytics.pressAddFavourite(categoryId, subcategoryId)
    }

    override fun sendPressCallButton(productId: String, isOwner: Boolean) {
        // The screen depends on ownership, so an owner pressing call is reported under MY_PRODUCT
        // while everyone else is reported under PRODUCT, both keyed by the product id.
        val source = Source(
            screen = if (isOwner) Source.Screen.MY_PRODUCT else Source.Screen.PRODUCT,
            id = productId
        )

        contactsCallButtonAnalytics.pressCallButton(
            source,
            productId,
            null,
        )
    }

    override fun sendPressP2P(productId: String, fromBottomSheet: Boolean, prevSource: Source) {
        // The sources chain has this product's call-button source first and prevSource second, the
        // same chain sendPressSellerCall reports.
        p2pAnalytics.pressSellerCall(
            fromBottomSheet,
            buildSources(productId, prevSource),
            "p2p",
            productId,
            false,
            "product",
            null,
            null,
        )
    }

    override fun sendPressSellerCall(
        product: ProductEntity,
        categoryId: String,
        subcategoryId: String,
        fromBottomSheet: Boolean,
        callType: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        jsonAnalyticsIds: String?,
        action: Action?,
        prevSource: Source,
    ) {
        // Ids carried by a YAction take priority over jsonAnalyticsIds, which is only parsed when
        // the action gives none.
        val analyticsIdsObject = parseAnalyticsIds(action, jsonAnalyticsIds)

        // A seller with no settings counts as not displaying a phone, so Call becomes "Off". A
        // missing box gives simDepth 0.
        val params = buildParams(
            product.owner.settings?.isDisplayPhone ?: false,
            analyticsIds = analyticsIdsObject,
            product = product,
            isAuthorised = userInfoProvider.isAuthorised(),
            simDepth = analyticsIdsBox?.simDepth ?: 0,
            analyticsIdsBox = analyticsIdsBox,
        )
        params.addIfNotNull("call_type", callType)
        // These two keys are added after buildParams has filled the defaults, search fields and
        // Call flag.
        params.add("source_screen", "product")

        pageAnalytics.pressCallButton(
            false, fromBottomSheet, params,
            product.id, categoryId, subcategoryId,
            buildSources(product.id, prevSource),
        )

        // The buyer event is sent after the call-button event, with the same category and
        // subcategory.
        pageAnalytics.buyerAnalytics.buyerEvent(categoryId, subcategoryId)
    }

    // Analytics ids come from the action if present, otherwise they are parsed from the JSON string.
    private fun parseAnalyticsIds(action: Action?, jsonAnalyticsIds: String?): JSONObject =
        ((action as? YAction)?.analyticsIds)
            ?: JSONObject().let { emptyObject ->
                if (!jsonAnalyticsIds.isNullOrEmpty()) {
                    // Malformed JSON is logged and replaced by the empty object, so callers always
                    // receive a JSONObject. For example, "{bad" is logged and {} is returned.
                    try {
                        JSONObject(jsonAnalyticsIds)
                    } catch (e: Exception) {
                        Timber.e(e)
                        emptyObject
                    }
                } else {
                    // A null or empty string skips parsing entirely and yields the empty object.
                    emptyObject
                }
            }

    /**
     * Order matters: the current product and call-button source comes first and the caller's
     * prevSource comes second.
     */
    private fun buildSources(productId: String, prevSource: Source): Sources =
        Sources(
            Source(
                screen = Source.Screen.PRODUCT,
                control = Source.Control.CALL_BUTTON,
                id = productId,
            ),
            prevSource,
        )

    private fun buildParams(
        isPhoneEnabled: Boolean,
        analyticsIds: JSONObject,
        product: ProductEntity,
        isAuthorised: Boolean,
        simDepth: Int,
        analyticsIdsBox: AnalyticsIdsBox?,
    ): YParams {
        val params = YParams()
        // The defaults go in first, so the search and Call entries added below come after them.
        val defaultAnalyticsParams = getDefaultAnalyticsParams(analyticsIds, product, isAuthorised, simDepth)
        params.putAll(defaultAnalyticsParams)

        analyticsIdsBox?.run {
            // A null searchType is sent as an empty string, so the key is present whenever a box
            // exists. searchId is passed as it is.
            params.add("search_type", searchType ?: "")
            params.add("search_id", searchId)
        }

        // For example, isDisplayPhone true gives "Call" = "On", while false or missing settings
        // give "Off".
        val call = if (isPhoneEnabled) "On" else "Off"
        params.add("Call", call)
        return params
    }

    override fun sendSellerCallAnalytics(
        product: ProductEntity,
        categoryId: String,
        subcategoryId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        jsonAnalyticsIds: String?,
        action: Action?,
    ) {

        // Auto categories get an extra new-auto call event before the unique call events.
        if (CategoryUtils.isAutoCategoryId(categoryId)) {
            sendSellerAnalytics.callCreateNewAuto()
        }

        // This uses the uniqueAnalytics reached through pageAnalytics, not the injected
        // uniqueAnalytics field that sendVisitAd uses.
        pageAnalytics.uniqueAnalytics.apply {
            uniqueCallCreate()
            val isAuthorised = userInfoProvider.isAuthorised()
            val simDepth = analyticsIdsBox?.simDepth ?: 0
            // An authorised user triggers both uniqueCallCreate and uniqueCallCreateAuth. A guest
            // triggers only the first.
            if (isAuthorised) {
                uniqueCallCreateAuth()
            }
            val analyticsIdsObject = parseAnalyticsIds(action, jsonAnalyticsIds)

            val params = YParams()
            params.putAll(getDefaultAnalyticsParams(analyticsIdsObject, product, isAuthorised, simDepth))
            // The call type is fixed to "system" here, whereas sendPressSellerCall reports the
            // caller's callType.
            params.add("call_type", "system")
            params.add("source_screen", "product")
            sendSellerAnalytics.call(params, categoryId, subcategoryId, product.id)
        }
    }

    override fun sendViews(
        productId: String,
        isOwner: Boolean,
        prevSource: Source,
        analyticsIdsBox: AnalyticsIdsBox?,
        isPromoted: Boolean,
        canBuy: Boolean,
        isSubscribed: Boolean,
        isFreeDeliveryAvailable: Boolean,
        price: Long,
        discountedPrice: Long,
        discount: Int,
    ) {
        // Viewers who are not the owner get a detailed YParams ad view. Owners fall through to the
        // separate adViewMine bundle below.
        if (!isOwner) {
            val params = YParams()
            params.add("is_promoted", TypeFormatter.paramBooleanValue(isPromoted))
            params.add("is_subscribed", TypeFormatter.paramBooleanValue(isSubscribed))
            params.add("can_buy", TypeFormatter.paramBooleanValue(canBuy))

            // target_user is only sent for authorised users, so guest views carry no user id.
            if (userInfoProvider.isAuthorised()) {
                params.add("target_user", userInfoProvider.getUserId())
            }

            analyticsIdsBox?.run {
                params.addIfNotNull("source_screen", feedSource)
                carouselAnalyticsParams?.let { params.putAll(it) }

                sourceView?.let { params.add("source_view", it) }
                params.addIfNotNull("source", source)
                params.addIfNotNull("engine", engine)

                // Unlike the neighbouring fields, search_id is skipped when it is empty as well as
                // when it is null.
                if (!TextUtils.isEmpty(searchId)) {
                    params.add("search_id", searchId)
                }

                params.addIfNotNull("src_sim_qid", simQid)
                params.addIfNotNull("similar_type", similarType)
                params.addIfNotNull("source_product", sourceProduct)
                params.addIfNotNull("search_type", searchType)
                params.addIfNotNull("bundle_id", bundleId)
                params.addIfNotNull("bundle_get_qid", bundleGetQid)
            }

            params.add("product_id", productId)
            // For example, discount 15 gives discount_type "safe_deal" and is_discount_activated
            // true. A discount of 0 or less sends an empty discount_type.
            val isDiscountActivated = discount > 0
            if (isDiscountActivated) {
                params.add("discount_type", "safe_deal")
            } else {
                params.add("discount_type", "")
            }
            // The device brand and model come from android.os.Build and are reported alongside the
            // prices as strings.
            params.add("is_discount_activated", TypeFormatter.paramBooleanValue(isDiscountActivated))
                .add("discount", discount.toString())
                .add("price_after_discount", discountedPrice.toString())
                .add("price", price.toString())
                .add("brand", Build.BRAND)
                .add("model", Build.MODEL)
                .add("free_delivery_available", isFreeDeliveryAvailable)
            appAnalytics.adView(params)

        } else {
            val bundle = JSONObject()
            // If any put fails, the exception is logged and the partially filled bundle is still
            // sent by adViewMine.
            try {
                bundle.put("product_id", productId)
                bundle.put("user_id", userInfoProvider.getUserId())
                bundle.put("source_screen", prevSource.referrerCodeCompat)
                // Without a box, source_view is sent as an empty string rather than omitted.
                bundle.put("source_view", analyticsIdsBox?.sourceView ?: "")
            } catch (e: Exception) {
                Timber.e(e)
            }

            appAnalytics.adViewMine(bundle)
        }

        // This runs after both branches, so every view, owner or not, produces a mediatag text
        // event for the product id.
        mediatagAnalytics.sendEvent(MediatagEvent.textEvent(productId))
    }

    /**
     * The total view and the unique view are sent on every visit.
     */
    override fun sendVisitAd(categoryId: String, subcategoryId: String) {
        visitAdAnalytics.adViewTotal(categoryId, subcategoryId)
        uniqueAnalytics.uniqueView()

        // Auto categories additionally report a new-auto ad view, mirroring the extra call event
        // in sendSellerCallAnalytics.
        if (CategoryUtils.isAutoCategoryId(categoryId)) {
            visitAdAnalytics.adViewNewAuto()
        }
    }
}
