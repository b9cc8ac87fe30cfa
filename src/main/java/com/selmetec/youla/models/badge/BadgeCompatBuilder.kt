/*
 * Chooses the one status badge shown on a listing from its status code, mode codes, category,
 * partner flag, distance and the view-holder settings. `build` runs a `when` whose branches are
 * tried top to bottom, and the first match wins. The order is deleted, then blocked, then sold,
 * then inactive, then expiring, then master-exists, then partner ad, then distance, and otherwise
 * an empty `Badge`. Titles come from `ResourceProvider`, while colors are stored as resource ids
 * and resolved to colors only later, through `getAndroidColor`.
 */
package com.selmetec.youla.models.badge

import com.selmetec.youla.domain.model.badge.Badge
import androidx.annotation.ColorRes
import com.selmetec.youla.core.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isBlockedStatus
import com.selmetec.youla.utils.ktx.isDeletedStatus
import com.selmetec.youla.utils.ktx.isExpiringStatus
import com.selmetec.youla.utils.ktx.isInactiveStatus
import com.selmetec.youla.utils.ktx.isMasterExists
import com.selmetec.youla.utils.ktx.isModeration
import com.selmetec.youla.utils.ktx.isReject
import com.selmetec.youla.utils.ktx.isReserved
import com.selmetec.youla.utils.ktx.isSoldStatus

class BadgeCompatBuilder(
    private val rp: ResourceProvider,
    private val vhSetting: VhSettings,
    private val formatter: Formatter
) {
    /**
     * These hold color resource ids, not color values, so each badge wraps them in
     * `Badge.Color.Res` and leaves resolution to the caller's `Context`.
     */
    @ColorRes private val colorInfo = com.selmetec.youla.base.colors.R.color.badge_info
    @ColorRes private val textColorDark = com.selmetec.youla.base.colors.R.color.badge_text_color_dark
    @ColorRes private val colorDanger = com.selmetec.youla.base.colors.R.color.badge_danger
    @ColorRes private val textColorLight = com.selmetec.youla.base.colors.R.color.badge_text_color_light
    @ColorRes private val colorWarning = com.selmetec.youla.base.colors.R.color.badge_warning
    @ColorRes private val colorSuccess = com.selmetec.youla.base.colors.R.color.badge_success
    @ColorRes private val colorTransparent = com.selmetec.youla.base.colors.R.color.badge_transparent

    /**
     * Lazy strings are fetched once, on first use, and then reused for the life of this builder;
     * titles read through `rp.getString` inside `build` are fetched again on each call.
     */
    private val cdSold: String by lazy { rp.getString(R.string.product_status_badge_cd_sold) }
    private val cdExpiring: String by lazy { rp.getString(R.string.product_status_badge_cd_expiring) }
    private val cdInactive: String by lazy { rp.getString(R.string.product_status_badge_cd_inactive) }
    private val cdRejected: String by lazy { rp.getString(R.string.product_status_badge_cd_rejected) }
    private val deleted: String by lazy { rp.getString(R.string.product_status_badge_deleted) }
    private val rejected: String by lazy { rp.getString(R.string.product_status_badge_rejected) }
    private val reserved: String by lazy { rp.getString(R.string.product_status_badge_reserved) }
    private val expiring: String by lazy { rp.getString(R.string.product_status_badge_expiring) }
    private val delivery: String by lazy { rp.getString(R.string.product_status_badge_delivery) }

    fun build(
        status: Int,
        blockMode: Int,
        soldMode: Int,
        archiveMode: Int,
        distance: Int,
        distanceText: String?,
        paymentAvailable: Boolean,
        deliveryAvailable: Boolean,
        categoryId: String,
        isPartnerProduct: Boolean
    ): Badge {
        // Distance is formatted on every call, even when an earlier branch wins; it only matters
        // if the result is non-empty and `showDistance` is set.
        val formattedDistance = formatter.formatDistanceMeters(distance, distanceText)
        // This is true only when both payment and delivery are available, and it reaches the badge
        // only through `hasDelivery` on the distance branch.
        val shortBadge = paymentAvailable && deliveryAvailable
        val showDistance = vhSetting.showDistance

        return when {
            status.isDeletedStatus() -> {
                Badge(
                    title = deleted,
                    textColor = Badge.Color.Res(textColorDark),
                    backgroundColor = Badge.Color.Res(colorInfo),
                )
            }
            status.isBlockedStatus() && blockMode.isReject() -> {
                Badge(
                    title = rejected,
                    textColor = Badge.Color.Res(textColorDark),
                    backgroundColor = Badge.Color.Res(colorInfo),
                    onBoardingText = cdRejected,
                )
            }
            status.isBlockedStatus() -> {
                Badge(
                    title = rp.getString(R.string.product_status_badge_blocked),
                    textColor = Badge.Color.Res(textColorLight),
                    backgroundColor = Badge.Color.Res(colorDanger),
                    onBoardingText = cdRejected,
                )
            }
            // Reserved is checked before the service-request branch, so a sold service request in
            // reserved mode still shows "reserved".
            status.isSoldStatus() && soldMode.isReserved() -> {
                Badge(
                    title = reserved,
                    textColor = Badge.Color.Res(textColorDark),
                    backgroundColor = Badge.Color.Res(colorWarning),
                    onBoardingText = reserved,
                )
            }
            // A sold listing in a service-request category shows "done" instead of "sold", using
            // the same success colors.
            status.isSoldStatus() && CategoryUtils.isServiceRequestCategory(categoryId) -> {
                Badge(
                    title = rp.getString(R.string.product_status_badge_done),
                    textColor = Badge.Color.Res(textColorLight),
                    backgroundColor = Badge.Color.Res(colorSuccess),
                    onBoardingText = rp.getString(R.string.product_status_badge_done),
                )
            }
            status.isSoldStatus() -> {
                Badge(
                    title = rp.getString(R.string.product_status_badge_sold),
                    textColor = Badge.Color.Res(textColorLight),
                    backgroundColor = Badge.Color.Res(colorSuccess),
                    onBoardingText = cdSold,
                )
            }
            status.isInactiveStatus() && archiveMode.isModeration() -> {
                Badge(
                    title = rp.getString(R.string.product_status_badge_moderation),
                    textColor = Badge.Color.Res(textColorDark),
                    backgroundColor = Badge.Color.Res(colorWarning),
                    onBoardingText = cdInactive,
                )
            }
            status.isInactiveStatus() -> {
                Badge(
                    title = rp.getString(R.string.product_status_badge_inactive),
                    textColor = Badge.Color.Res(textColorDark),
                    backgroundColor = Badge.Color.Res(colorInfo),
                    onBoardingText = cdInactive,
                )
            }
            // When `showExpiring` is off, an expiring status falls through to the master-exists,
            // partner and distance checks.
            status.isExpiringStatus() && vhSetting.showExpiring -> {
                Badge(
                    title = expiring,
                    textColor = Badge.Color.Res(textColorLight),
                    backgroundColor = Badge.Color.Res(colorDanger),
                    onBoardingText = cdExpiring,
                )
            }
            status.isMasterExists() -> {
                Badge(
                    title = rp.getString(R.string.product_status_badge_master_exists),
                    textColor = Badge.Color.Res(textColorDark),
                    backgroundColor = Badge.Color.Res(colorWarning)
                )
            }
            // When the setting is off, partner products fall through and may get the distance
            // badge instead.
            isPartnerProduct && vhSetting.showPartnerLinkAsAd -> {
                Badge(
                    title = rp.getString(R.string.advert),
                    textColor = Badge.Color.Res(textColorLight),
                    backgroundColor = Badge.Color.Res(colorTransparent),
                    isAd = true
                )
            }
            // `isDistance` receives `showDistance`, which is always true in this branch.
            showDistance && formattedDistance.isNotEmpty()-> {
                Badge(
                    title = formattedDistance,
                    textColor = Badge.Color.Res(textColorLight),
                    backgroundColor = Badge.Color.Res(colorTransparent),
                    onBoardingText = formatter.fromYouText(formattedDistance),
                    hasDelivery = shortBadge,
                    isDistance = showDistance
                )
            }
            else -> {
                // When nothing matches, the badge is built purely from the `Badge` constructor
                // defaults.
                Badge()
            }
        }
    }
}
