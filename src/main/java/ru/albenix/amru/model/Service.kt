/*
 * Models a purchasable listing service or package and derives its display text, icon resources,
 * validity progress and discount countdown from its fields. Price, label and plural texts are
 * built through the registry's string provider and context, so those getters work only once the
 * registry is available. The countdown is two-step: calculateDiscountRemainingTime writes
 * discountHour, discountMin and discountSec, and pluralHours later reads the last written hour.
 * hasOldPrice combines isFree, hasDiscount and isDiscountActive to decide whether a previous price
 * is shown.
 */
package ru.albenix.amru.model

import com.google.gson.Gson
import java.io.Serializable
import java.util.TimeZone
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.Dates
import ru.albenix.amru.utils.Util

data class Service(
    val id: Int = 0,
    val isPackage: Boolean = false,
    var isBuyable: Boolean = false,
    val isActive: Boolean = false,

    val name: String? = null,
    var title: String? = null,
    val shortTitle: String? = null,
    var description: String? = null,
    var hint: String? = null,
    val meta: Any? = null,
    val advantages: Array<String>? = null,
    val services: IntArray? = null,

    var price: Int = 0,
    var oldPrice: Int? = 0,
    var quantity: Int = 0,

    val isHasRecurring: Boolean = false,
    val isRecurring: Boolean = false,
    val isFakeNumber: Boolean = false,

    val endDate: String? = null,
    val planId: String? = null,
    val placeId: String? = null,
    val promotionPlan: Map<String, String>? = null,
    val discountStartDate: String? = null,
    val discountEndDate: String? = null
) : Serializable {

    /**
     * Returns a new list built from services, or an empty list when services is null.
     * excludeInvite is taken before incognito is appended. Example: services [1, 3] with
     * isFakeNumber becomes [1, 3, 4], then premium and turbo are replaced by the boost package,
     * giving [4, 100]. remove drops only the first matching value.
     */
    fun getAdditionalServices(): MutableList<Int> {
        val serviceCodeList = services?.toMutableList() ?: return mutableListOf()
        val excludeInvite = serviceCodeList.contains(ID_SERVICE_PREMIUM) && serviceCodeList.contains(ID_SERVICE_TURBO)
        if (isFakeNumber) {
            serviceCodeList.add(ID_SERVICE_INCOGNITO)
        }
        if (excludeInvite) {
            serviceCodeList.remove(ID_SERVICE_TURBO)
            serviceCodeList.remove(ID_SERVICE_PREMIUM)
            serviceCodeList.add(ID_PACKAGE_BOOST)
        }
        return serviceCodeList
    }

    fun getPromotionAsString(gson: Gson): String {
        return gson.toJson(promotionPlan)
    }

    /**
     * Declared in the body, so these are not part of the data class equals, hashCode or copy. They
     * stay "00" until calculateDiscountRemainingTime runs.
     */
    var discountMin: String = "00"
    var discountSec: String = "00"
    var discountHour: String = "00"

    val isFree: Boolean
        get() = id == ID_FREE

    val isGuarantedSale: Boolean
        get() = id == ID_SERVICE_GUARANTED_SALE

    fun hasDiscount(): Boolean {
        return discountStartDate != null && discountEndDate != null
    }

    val priceText: CharSequence
        get() = if (id != ID_FREE) {
            Registry.registry().stringProvider.getText(
                R.string.vas_packages_button_connect,
                Convert.stringWithRoubleTypeface(Registry.registry().context, price.toLong())
            )
        } else {
            Registry.registry().stringProvider.getString(R.string.vas_packages_button_select)
        }

    val oldPriceText: CharSequence
        get() = Registry.registry().stringProvider.getText(
            R.string.vas_packages_service_old_price,

            Convert.stringWithRoubleTypeface(Registry.registry().context, (oldPrice ?: 0).toLong())
        )

    fun hasOldPrice(): Boolean {
        // && binds tighter than ||, so the result is false for the free option, or when a discount
        // window exists and its end has passed. Otherwise a non-null oldPrice that differs from
        // price is shown.
        if (isFree || hasDiscount() && !isDiscountActive(System.currentTimeMillis())) {return false}

        return oldPrice != null && oldPrice != price
    }

    val quantityDays: CharSequence
        get() {
            val days = Registry.registry().context.resources
                .getQuantityString(
                    R.plurals.day_count,
                    quantity,
                    quantity)
            return Registry.registry().stringProvider.getString(R.string.vas_packages_service_expired_date, days)
        }

    private val endTime: Long
        get() {
            // With no endDate the end is the current moment, so remainingTime is about zero.
            return if (endDate == null) System.currentTimeMillis() else Dates.getDateMs(endDate)
        }

    private val startTime: Long
        get() {
            // The period is taken as quantity days ending at endTime.
            return endTime - Dates.daysToTime(quantity)
        }

    private val remainingTime: Long
        get() {
            return endTime - System.currentTimeMillis()
        }

    val currentProgress: Int
        get() {
            // Percentage of the period still left. For example, quantity 10 with 5 days remaining
            // gives 50. With quantity 0 the float division yields infinity or NaN before toInt.
            return (remainingTime.toFloat() / (endTime - startTime) * 100).toInt()
        }

    private val discountEndMillis: Long
        get() {
            val dateFormatter = Dates.fullDateFormatter
            var millis = System.currentTimeMillis()

            // Without discountEndDate the end is the current moment, so isDiscountActive is false
            // for any later time.
            if (discountEndDate != null) {
                millis= dateFormatter.parse(discountEndDate.toString()).time
            }

            return millis
        }

    private fun getDiscountRemainingTimeMillis(currentMillis:Long): Long {
        return discountEndMillis - currentMillis
    }

    fun calculateDiscountRemainingTime(currentMillis: Long): Boolean {
        val dateFormatter = Dates.fullTimeFormatter
        val remaining = getDiscountRemainingTimeMillis(currentMillis)
        // A negative remainder is clamped to zero. The default zone's raw offset is subtracted
        // before the duration is formatted as a time value.
        val time = (if (remaining < 0) 0L else remaining) - TimeZone.getDefault().rawOffset
        val list = dateFormatter
            .format(time.toLong())
            .split(":")

        // This expects at least three colon-separated parts from the formatter. The return value
        // is true once the discount end has passed.
        discountHour = list[0]
        discountMin = list[1]
        discountSec = list[2]

        return remaining < 0
    }

    val formattedEndDate: CharSequence
        get() {
            // Whole days left until endTime, taken from remainingTime.
            val days = Dates.timeToDays(remainingTime).toInt()
            return Registry.registry().stringProvider.getPlural(R.plurals.left_days_count, days, days)
        }

    val formattedHint: CharSequence
        get() {
            if (hint != null) {
                // Wraps every digit run in bold tags before HTML parsing. For example, "up to 30
                // days" becomes "up to <b>30</b> days". A null hint or a null parse result gives
                // an empty text.
                val s = Regex("(\\d+)").replace(hint!!, "<b>$1</b>")
                val text = Util.fromHtml(s)

                if (text != null) return text
            }
            return ""
        }

    val formattedDescription: CharSequence
        get() = description ?: ""

    /**
     * Maps the given id, not this service's id, to a small package icon. Any other id falls back
     * to the info icon.
     */
    fun getSmallPackageIconServiceRes(id: Int): Int {
        return when (id) {
            ID_SERVICE_INCOGNITO -> R.drawable.ic_vas_service_incognito_small
            ID_PACKAGE_BOOST -> R.drawable.ic_vas_service_turbo_small
            else -> R.drawable.ic_info
        }
    }

    fun getSmallIconServiceRes(id: Int): Int {
        return when (id) {
            ID_SERVICE_PREMIUM -> R.drawable.ic_premium
            ID_SERVICE_VIP -> R.drawable.ic_vip_new
            ID_SERVICE_TURBO -> R.drawable.ic_turbo_new
            ID_SERVICE_QUICK_SALE -> R.drawable.ic_vas_quick_sale
            ID_PACKAGE_BOOST -> R.drawable.ic_vas_package_boost
            ID_PACKAGE_SUPERBOOST -> R.drawable.ic_vas_package_superboost
            ID_SERVICE_INCOGNITO, ID_SERVICE_PAID_PUB -> R.drawable.ic_vas_service_incognito
            else -> R.drawable.ic_info
        }
    }

    /**
     * Any id not listed falls back to the free-option icon, which includes the free id -1.
     */
    fun getLargeIconServiceRes(id: Int): Int {
        return when (id) {
            ID_PACKAGE_SUPERBOOST -> R.drawable.ic_vas_package_superboost
            ID_PACKAGE_BOOST -> R.drawable.ic_vas_package_boost
            ID_SERVICE_QUICK_SALE -> R.drawable.ic_vas_quick_sale
            ID_SERVICE_GUARANTED_SALE -> R.drawable.ic_vas_package_guarantee
            ID_SERVICE_INCOGNITO -> R.drawable.ic_vas_service_incognito
            else -> R.drawable.ic_vas_free
        }
    }

    val smallIconServiceRes: Int
        get() = getSmallIconServiceRes(id)

    val largeIconPackageRes: Int
        get() = getLargeIconServiceRes(id)

    val pluralHours: CharSequence
        get() = Registry.registry().stringProvider.getPlural(R.plurals.hours, discountHour.toInt(), discountHour.toInt())

    fun isDiscountActive(currentMillis: Long): Boolean {
        return currentMillis < discountEndMillis
    }

    /**
     * Makes the previous price current and clears oldPrice, so hasOldPrice is false afterwards.
     * When oldPrice is already null, only the clear happens.
     */
    fun changePrice() {
        if (this.oldPrice != null) {this.price = this.oldPrice as Int}
        this.oldPrice = null
    }

    /**
     * This service's own id, followed by incognito when isFakeNumber is set.
     */
    val ids: Array<Int>
        get() {
            val ids = mutableListOf(id)
            if (isFakeNumber) ids.add(ID_SERVICE_INCOGNITO)
            return ids.toTypedArray()
        }

    /**
     * Ids compared against id and services. ID_FREE marks the free option that isFree and the
     * price texts check.
     */
    companion object {
        const val ID_FREE = -1
        const val ID_SERVICE_QUICK_SALE = 7
        const val ID_SERVICE_GUARANTED_SALE = 103
        const val ID_SERVICE_PREMIUM = 1
        const val ID_SERVICE_VIP = 2
        const val ID_SERVICE_INCOGNITO = 4
        const val ID_SERVICE_TURBO = 3
        const val ID_SERVICE_PAID_PUB = 6
        const val ID_PACKAGE_BOOST = 100
        const val ID_PACKAGE_SUPERBOOST = 101
        const val ID_SERVICE_VIN_REPORT = -2
    }
}
