/*
 * Declares the price-statistics widget's analytics events on top of the shared timing events. Sort
 * choices reach the event label as fixed strings through SortConverter, and filterSelect accepts
 * either a StatCategory or the single ALL_PRICE option.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Action
import com.github.ixvara.ganalytics.core.HasPrefix
import com.github.ixvara.ganalytics.core.Label
import com.github.ixvara.ganalytics.core.TypedLabelConverter
import ru.albenix.amru.model.StatCategory

@HasPrefix
interface AnalyticsStatPrice : AnalyticsTimeWidget {
    fun sortOpen(@Label(converter = SortConverter::class) type: SortType)

    /**
     * The explicit name visible_vdp replaces the inherited vdp, and COMPANY_FILTER in
     * AnalyticsTracker lists stat_price_visible_vdp.
     */
    @Action(name = "visible_vdp")
    override fun vdp()

    fun vdpAdvert()
    fun vdpList()

    fun info()
    fun filterSelect(stat: StatCategory)
    fun filterSelect(label : AllPriceLabel)
    @Action(name = "goto_list")
    fun gotolist(stat: StatCategory)

    enum class AllPriceLabel {
        ALL_PRICE
    }

    class SortConverter : TypedLabelConverter<SortType> {
        override fun convertTyped(label: SortType): String {
            return label.toUserFriendly()
        }

    }

    /**
     * analName is the label text, read by SortConverter; HIGH_MILEAGE, for example, yields
     * sort_by_big.
     */
    enum class SortType(private val analName: String) {
        LOW_PRICE("sort_by_cheaper"),
        HIGH_PRICE("sort_by_expensive"),
        LOW_MILEAGE("sort_by_small"),
        HIGH_MILEAGE("sort_by_big");

        fun toUserFriendly() = analName
    }
}
