/*
 * Turns a list of promocodes into adapter rows: one header showing the user's bonus balance, then
 * one row per promocode. Each row is either Inactive, carrying only company and title data, or
 * Active, which adds the code, links and the action texts built from the price. Labels come from
 * resources once and are reused. updateCode moves an Active row into its "code obtained" form, and
 * error turns a throwable into a placeholder row through the item factory.
 */
package com.selmetec.youla.external_promocodes

import android.graphics.Color
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.promocodes_shop.Promocode
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class ExternalPromocodesMapper @Inject constructor(
        private val am : YAccountManager,
        val rp : ResourceProvider,
        private val aif : YAdapterItemFactory
) {
    /**
     * Each label is read from resources on first use and then kept for the life of the mapper.
     */
    private val getPromocodesLabel by lazy { rp.getString(R.string.get_promocodes_for_bonuses) }
    private val youHaveLabel by lazy { rp.getString(R.string.you_have) }
    private val priceLabel by lazy { rp.getString(R.string.price) }
    private val copyLabel by lazy { rp.getString(R.string.copy) }
    private val getLabel by lazy { rp.getString(R.string.get) }


    /**
     * An empty input gives an empty list with no header; otherwise the header comes first, so two
     * promocodes give three items.
     */
    fun map(list: List<Promocode>) : List<ExternalPromocodesAdapterItems> =
            if (list.isEmpty()) emptyList()
            else mutableListOf<ExternalPromocodesAdapterItems>().also { resultList ->
                resultList.run {
                    add(
                            header()
                    )
                    addAll(
                            list.map {
                                // status 2 marks a promocode that can no longer be taken
                                if (it.status == 2) {
                                    ExternalPromocodesAdapterItems.Inactive(
                                            id = it.id,
                                            companyName = it.companyName ,
                                            companyDescription = it.companyDescription ,
                                            companyColor = Color.parseColor(it.companyColor),
                                            companyLogo = it.companyLogo,
                                            title = it.title)
                                } else
                                    ExternalPromocodesAdapterItems.Active(
                                            id = it.id,
                                            companyName = it.companyName ,
                                            companyDescription = it.companyDescription ,
                                            companyColor = Color.parseColor(it.companyColor),
                                            companyLogo = it.companyLogo,
                                            title = it.title,
                                            condition = it.condition,
                                            instruction = it.instruction,
                                            partnerLink = it.link,
                                            partnerLinkTitle = it.linkTitle,
                                            code = it.code,
                                            actionTitle = it.code ?: (priceLabel + " " + bonuses(it.price)),
                                            actionDescription = if (it.code != null) copyLabel else getLabel,
                                            meta = ExternalPromocodesMeta(bonusesCost = it.price))
                            }
                    )
                }
            }


    /**
     * Keeps every other field and sets the same three values that map gives a row whose code is
     * already present.
     */
    fun updateCode(it: ExternalPromocodesAdapterItems.Active,
                   code: String) : ExternalPromocodesAdapterItems.Active =
            it.copy(code = code, actionTitle = code, actionDescription = copyLabel)


    fun header(): ExternalPromocodesAdapterItems.Header {
        return ExternalPromocodesAdapterItems.Header(
                title = getPromocodesLabel,
                description = youHaveLabel + " " + bonuses((am.user?.accountBonusCount ?: 0)))
    }

    fun error(e: Throwable): EmptyDummyItem = aif.getEmptyItem(e)

    private fun bonuses(count: Int) : String {
        // The plural form is chosen by count and lowercased before being joined after the number.
        return count.toString() + " " + rp.getQuantityString(R.plurals.bonuses_count, quantity = count).lowercase()
    }
}
