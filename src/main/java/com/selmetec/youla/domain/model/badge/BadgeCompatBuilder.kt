/*
 * Chooses the single status badge shown for a product from its status code, mode flags, view
 * settings and distance. The class keeps color resource ids and lazily loaded strings, and build
 * walks an ordered when in which the first true branch wins, so deleted outranks blocked, blocked
 * outranks sold, and status badges outrank the partner ad and distance badges. When no branch
 * matches, an empty Badge() is returned.
 */
package com.selmetec.youla.domain.model.badge

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.Badge.Color
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.isBlockedStatus
import com.selmetec.youla.utils.ktx.isDeletedStatus
import com.selmetec.youla.utils.ktx.isExpiringStatus
import com.selmetec.youla.utils.ktx.isInactiveStatus
import com.selmetec.youla.utils.ktx.isMasterExists
import com.selmetec.youla.utils.ktx.isModeration
import com.selmetec.youla.utils.ktx.isReject
import com.selmetec.youla.utils.ktx.isReserved
import com.selmetec.youla.utils.ktx.isSoldStatus
import com.selmetec.youla.core.R as CoreR

/**
 * Needs a ResourceProvider for titles and descriptions, VhSettings for the show toggles and a
 * Formatter for the distance text; one instance reuses its lazy strings across build calls.
 */
class BadgeCompatBuilder(
    private val rp: ResourceProvider,
    private val vhSetting: VhSettings,
    private val formatter: Formatter
) {

    /**
     * These are only resource ids; build wraps them in Color.Res, and getAndroidColor turns them
     * into real colors later.
     */
    private val colorInfo = R.color.badge_info
    private val textColorDark = R.color.badge_text_color_dark
    private val colorDanger = R.color.badge_danger
    private val textColorLight = R.color.badge_text_color_light
    private val colorWarning = R.color.badge_warning
    private val colorSuccess = R.color.badge_success
    private val colorTransparent = R.color.badge_transparent

    /**
     * Each lazy string is loaded from the ResourceProvider on first access and reused afterwards,
     * while the titles read inline in build are loaded again on every call.
     */
    private val cdSold by lazy { rp.getString(CoreR.string.product_status_badge_cd_sold) }
    private val cdExpiring by lazy { rp.getString(CoreR.string.product_status_badge_cd_expiring) }
    private val cdInactive by lazy { rp.getString(CoreR.string.product_status_badge_cd_inactive) }
    private val cdRejected by lazy { rp.getString(CoreR.string.product_status_badge_cd_rejected) }
    private val deleted by lazy { rp.getString(CoreR.string.product_status_badge_deleted) }
    private val rejected by lazy { rp.getString(CoreR.string.product_status_badge_rejected) }
    private val reserved by lazy { rp.getString(CoreR.string.product_status_badge_reserved) }
    private val expiring by lazy { rp.getString(CoreR.string.product_status_badge_expiring) }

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
        isPartnerProduct: Boolean,
    ): Badge {
        // Runs on every call, even when a status branch wins and the distance is never shown.
        val distanceString = formatter.formatDistanceMeters(distance, distanceText)
        val hasPaymentAndDelivery = paymentAvailable && deliveryAvailable
        val showDistance = vhSetting.showDistance
        // Since only the first true branch is used, each combined check, such as blocked with a
        // reject blockMode, must come before the plain check on the same status, or it could never
        // be reached.
        return when {
            status.isDeletedStatus() -> Badge(
                title = deleted,
                textColor = Color.Res(textColorDark),
                backgroundColor = Color.Res(colorInfo)
            )
            status.isBlockedStatus() && blockMode.isReject() -> Badge(
                title = rejected,
                textColor = Color.Res(textColorDark),
                backgroundColor = Color.Res(colorInfo),
                cd = cdRejected
            )
            status.isBlockedStatus() -> Badge(
                title = rp.getString(CoreR.string.product_status_badge_blocked),
                textColor = Color.Res(textColorLight),
                backgroundColor = Color.Res(colorDanger),
                cd = cdRejected
            )
            // Reserved is tested before the service-category and plain sold branches, so a
            // reserved soldMode gets the warning colors whatever the category.
            status.isSoldStatus() && soldMode.isReserved() -> Badge(
                title = reserved,
                textColor = Color.Res(textColorDark),
                backgroundColor = Color.Res(colorWarning),
                cd = reserved
            )
            status.isSoldStatus() && CategoryUtils.isServiceRequestCategory(categoryId) -> Badge(
                title = rp.getString(CoreR.string.product_status_badge_done),
                textColor = Color.Res(textColorLight),
                backgroundColor = Color.Res(colorSuccess),
                cd = rp.getString(CoreR.string.product_status_badge_done)
            )
            status.isSoldStatus() -> Badge(
                title = rp.getString(CoreR.string.product_status_badge_sold),
                textColor = Color.Res(textColorLight),
                backgroundColor = Color.Res(colorSuccess),
                cd = cdSold
            )
            status.isInactiveStatus() && archiveMode.isModeration() -> Badge(
                title = rp.getString(CoreR.string.product_status_badge_moderation),
                textColor = Color.Res(textColorDark),
                backgroundColor = Color.Res(colorWarning),
                cd = cdInactive
            )
            status.isInactiveStatus() -> Badge(
                title = rp.getString(CoreR.string.product_status_badge_inactive),
                textColor = Color.Res(textColorDark),
                backgroundColor = Color.Res(colorInfo),
                cd = cdInactive
            )
            // If showExpiring is off, an expiring status skips this branch and can still reach the
            // later branches.
            status.isExpiringStatus() && vhSetting.showExpiring -> Badge(
                title = expiring,
                textColor = Color.Res(textColorLight),
                backgroundColor = Color.Res(colorDanger),
                cd = cdExpiring
            )
            status.isMasterExists() -> Badge(
                title = rp.getString(CoreR.string.product_status_badge_master_exists),
                textColor = Color.Res(textColorDark),
                backgroundColor = Color.Res(colorWarning)
            )
            // A partner product gets the ad badge only when the settings allow it, and this badge
            // outranks the distance badge.
            isPartnerProduct && vhSetting.showPartnerLinkAsAd -> Badge(
                title = rp.getString(CoreR.string.advert),
                textColor = Color.Res(textColorLight),
                backgroundColor = Color.Res(colorTransparent),
                isAd = true
            )
            // Needs both the setting and a non-empty formatted distance, so isDistance is always
            // true here; hasDelivery is true only when payment and delivery are both available,
            // for example true with false gives false.
            showDistance && distanceString.isNotEmpty() -> Badge(
                title = distanceString,
                textColor = Color.Res(textColorLight),
                backgroundColor = Color.Res(colorTransparent),
                cd = formatter.fromYouText(distanceString),
                isDistance = showDistance,
                hasDelivery = hasPaymentAndDelivery
            )
            else -> Badge()
        }
    }
}
