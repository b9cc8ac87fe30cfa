/*
 * Turns an item's status codes and its payment, delivery and distance data into a Badge with label
 * text, text color, background color and a cd string. Colors and most strings are fetched from rp
 * on first use and reused by later calls on the same builder. build picks the first case that
 * matches, in a fixed priority order: status badges first, then a delivery badge, then a distance
 * badge, and otherwise an empty Badge. buildDistance skips every status check and builds a
 * distance badge straight from text the caller has already formatted.
 */
package com.selmetec.youla.models.entity

import com.selmetec.youla.core.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isBlockedStatus
import com.selmetec.youla.utils.ktx.isDeletedStatus
import com.selmetec.youla.utils.ktx.isExpiringStatus
import com.selmetec.youla.utils.ktx.isInactiveStatus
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
     * Each lazy value reads rp only once, on its first access, and then keeps the result for the
     * life of the builder. The default lazy mode also synchronizes that first read.
     */
    private val badgeGray: String by lazy { rp.getColorStr(R.color.badge_gray) }
    private val badgeBlack: String by lazy { rp.getColorStr(R.color.badge_black) }
    private val badgeRed: String by lazy { rp.getColorStr(R.color.badge_red) }
    private val badgeWhite: String by lazy { rp.getColorStr(R.color.badge_white) }
    private val badgeYellow: String by lazy { rp.getColorStr(R.color.badge_yellow) }
    private val badgeGreen: String by lazy { rp.getColorStr(R.color.badge_green) }
    private val badgeTransparent: String by lazy { rp.getColorStr(R.color.badge_transparent) }

    /**
     * These strings are passed only as the cd argument of Badge and are never used as the visible
     * text.
     */
    private val cdSold: String by lazy { rp.getString(R.string.cell_add_sold) }
    private val cdExpiring: String by lazy { rp.getString(R.string.cell_add_expiring) }
    private val cdInactive: String by lazy { rp.getString(R.string.cell_add_inactive) }
    private val cdRejected: String by lazy { rp.getString(R.string.cell_add_rejected) }

    /**
     * These are the cached visible labels. The labels for blocked, sold, moderation and inactive
     * are looked up again on every build call that reaches them.
     */
    private val deleted: String by lazy { rp.getString(R.string.deleted) }
    private val rejected: String by lazy { rp.getString(R.string.reject) }
    private val reserved: String by lazy { rp.getString(R.string.reserved) }
    private val expiring: String by lazy { rp.getString(R.string.expiring) }
    private val delivery: String by lazy { rp.getString(R.string.delivery) }

    /**
     * The first matching case wins, so a deleted status outranks every other case, and any status
     * badge hides the delivery and distance badges. Because isChina defaults to false, a caller
     * that leaves it out never gets the delivery badge.
     */
    fun build(status: Int, blockMode: Int, soldMode: Int, archiveMode: Int, distance: Int, distanceText: String?,
              paymentAvailable: Boolean, deliveryAvailable: Boolean, isChina: Boolean = false
    ): Badge {
        // The distance is formatted before the checks run, even when a status case returns first,
        // although only the distance case uses it.
        val formattedDistance = formatter.formatDistanceMeters(distance, distanceText)
        val paymentAndDelivery = paymentAvailable && deliveryAvailable
        val showDistance = vhSetting.showDistance

        return when {
            status.isDeletedStatus() -> {
                Badge(
                        text = deleted,
                        textColor = badgeBlack,
                        backgroundColor = badgeGray
                )
            }
            // Each refined check must stay above its plain status check, or the plain branch would
            // always match first. For example, a blocked status with a rejecting blockMode gives
            // black-on-gray "rejected", while any other blockMode gives white-on-red "blocked".
            // Both use cdRejected.
            status.isBlockedStatus() && blockMode.isReject() ->{
                Badge(
                        text = rejected,
                        textColor = badgeBlack,
                        backgroundColor = badgeGray,
                        cd = cdRejected
                )
            }
            status.isBlockedStatus() -> {
                Badge(
                        text = rp.getString(R.string.blocked),
                        textColor = badgeWhite,
                        backgroundColor = badgeRed,
                        cd = cdRejected
                )
            }
            // A reserved sale uses the same string for both text and cd.
            status.isSoldStatus() && soldMode.isReserved() -> {
                Badge(
                        text = reserved,
                        textColor = badgeBlack,
                        backgroundColor = badgeYellow,
                        cd = reserved
                )
            }
            status.isSoldStatus() -> {
                Badge(
                        text = rp.getString(R.string.sold),
                        textColor = badgeWhite,
                        backgroundColor = badgeGreen,
                        cd = cdSold
                )
            }
            // An inactive item under moderation gets a yellow badge, while any other inactive item
            // gets a gray one. Both use cdInactive.
            status.isInactiveStatus() && archiveMode.isModeration() -> {
                Badge(
                        text = rp.getString(R.string.moderation),
                        textColor = badgeBlack,
                        backgroundColor = badgeYellow,
                        cd = cdInactive
                )
            }
            status.isInactiveStatus() -> {
                Badge(
                        text = rp.getString(R.string.inactive),
                        textColor = badgeBlack,
                        backgroundColor = badgeGray,
                        cd = cdInactive
                )
            }
            // When showExpiring is off, an expiring item falls through to the delivery and
            // distance cases.
            status.isExpiringStatus() && vhSetting.showExpiring -> {
                Badge(
                        text = expiring,
                        textColor = badgeWhite,
                        backgroundColor = badgeRed,
                        cd = cdExpiring
                )
            }
            // This case needs payment, delivery and isChina all true, so deliveryBadge is always
            // true here. showDistanceOnTheMap still follows the settings even though the text is
            // the delivery label.
            paymentAndDelivery && isChina -> {
                Badge(
                        text = delivery,
                        textColor = badgeWhite,
                        backgroundColor = badgeTransparent,
                        cd = delivery,
                        showDistanceOnTheMap = showDistance,
                        deliveryBadge = paymentAndDelivery
                )
            }
            // This case hides the badge when the formatted distance is empty. deliveryBadge can be
            // true here when payment and delivery are both available but isChina is false.
            showDistance && !formattedDistance.isEmpty() -> {
                Badge(
                        text = formattedDistance,
                        textColor = badgeWhite,
                        backgroundColor = badgeTransparent,
                        cd = formatter.fromYouText(formattedDistance),
                        showDistanceOnTheMap = showDistance,
                        deliveryBadge = paymentAndDelivery
                )
            }
            else -> {
                Badge()
            }
        }
    }

    /**
     * distanceText is used exactly as given, and showDelivery sets deliveryBadge directly instead
     * of it being derived from payment and delivery flags.
     */
    fun buildDistance(distanceText: String, showDelivery: Boolean): Badge {
        return Badge(
                text = distanceText,
                textColor = badgeWhite,
                backgroundColor = badgeTransparent,
                cd = formatter.fromYouText(distanceText),
                showDistanceOnTheMap = vhSetting.showDistance,
                deliveryBadge = showDelivery
        )
    }
}
