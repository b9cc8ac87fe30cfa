/*
 * Reads the limit-flow strings once from ResourceProvider at construction and builds cost,
 * discount, pay-button and package-size texts from them through TypeFormatter. Public fields
 * expose fixed labels directly, while the private dash, rouble sign and placement word forms only
 * feed the format methods.
 */
package com.selmetec.youla.flow.limit

import com.selmetec.youla.R
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class LimitStateFormatter @Inject constructor(private val resourceProvider: ResourceProvider) {


    private val publish = resourceProvider.getString(R.string.publish)
    private val rub = resourceProvider.getString(R.string.roubles_short)
    val adPublishingTitle = resourceProvider.getString(R.string.ad_publishing)
    val paymentTitle = resourceProvider.getString(R.string.payment)
    private val dash = resourceProvider.getString(R.string.dash)
    val card = resourceProvider.getString(R.string.card)
    val phoneBill = resourceProvider.getString(R.string.phone_bill)
    val adPackages = resourceProvider.getString(R.string.ad_packages)
    val choosePublishRegion = resourceProvider.getString(R.string.choose_publish_region)
    val chooseCategory = resourceProvider.getString(R.string.choose_root_category)
    val pay = resourceProvider.getString(R.string.pay)
    /**
     * Lowercased because formatPackageSize places these words after a number.
     */
    private val placement1 = resourceProvider.getString(R.string.placement_1).lowercase()
    private val placement2 = resourceProvider.getString(R.string.placement_2).lowercase()
    private val placement5 = resourceProvider.getString(R.string.placement_5).lowercase()
    private val paymentAccept = resourceProvider.getString(R.string.payment_accepted)
    val networkError = resourceProvider.getString(R.string.network_error)
    val timeoutError = resourceProvider.getString(R.string.timeout_error)
    val dataError = resourceProvider.getString(R.string.parse_error)
    val otherError = resourceProvider.getString(R.string.unknown_error)

    fun formatCostWithDash(cost: Long): String {
        return TypeFormatter.formatCost(dash, rub, cost.toDouble())
    }

    fun formatCalculatedDiscount(originalCost: Long, cost: Long): String {
        // Formats the saving rather than a price, e.g. originalCost 500 and cost 350 give 150; a
        // cost above originalCost gives a negative amount.
        return TypeFormatter.formatCost(dash, rub, (originalCost - cost).toDouble())
    }

    fun formatPayText(cost: Long): String {
        // Passes an empty string where the other cost methods pass dash, and joins the pay label
        // to the price with one space.
        return pay + " " + TypeFormatter.formatCost("", rub, cost.toDouble())
    }

    fun formatPackageSize(size: Int): String {
        // For size 3 this is "3 " followed by whichever of the three placement forms pluralForm
        // picks for 3.
        return size.toString() + " " + TypeFormatter.pluralForm(size, placement1, placement2, placement5)
    }

    fun compatRubString(str: String): String {
        return TypeFormatter.replaceCompatRubleSymbol(rub, str)
    }


}
