/*
 * Turns pages of payment records into a flat adapter list for the payments screen. It puts a date
 * title before each run of same-day payments and sets separators at the edges of each day block.
 * newPageItem copies the current list, drops any error row and appends the new page, so a day that
 * spans two pages stays one block with no repeated title. errorState appends an error row to a
 * non-empty list, or carries the error in the state itself when the list is empty. Strings and
 * colours are read from resources once, at construction.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.YDateFormatter
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import javax.inject.Inject

class ProfilePaymentsScreenFabric @Inject constructor(
        resourceProvider: ResourceProvider
) {
    /**
     * Format string that prefixes positive amounts; formatBonuses applies it to the raw number and
     * formatRoubles to the already formatted cost.
     */
    private val plusFormatString = resourceProvider.getString(R.string.plus_s)
    private val rub = resourceProvider.getString(R.string.roubles_short)
    private val bonuses = resourceProvider.getString(R.string.bonuses_short)
    private val free = resourceProvider.getString(R.string.free)
    private val primaryColor = resourceProvider.getColor(R.color.primary_text_new)
    private val greenColor = resourceProvider.getColor(R.color.green_positive)
    private val today = resourceProvider.getString(R.string.today)

    /**
     * Initial empty state; isFirst set to true is what makes requireLoad report that the first
     * page must be fetched.
     */
    fun firstItem() = ProfilePaymentsScreenState(
            isFirst = true,
            items = mutableListOf()
    )

    fun newPageItem(current: ProfilePaymentsScreenState, resp: List<ProfilePaymentItem>): ProfilePaymentsScreenState {
        // Builds a new list instead of mutating current.items, then strips any error row so
        // appending continues from the last real row.
        val items: MutableList<AdapterItem> = mutableListOf()
        items.addAll(current.items)
        removeErrItem(items)

        var before: Long? = null
        // The previous last payment matters only when both the list and the page hold payments;
        // otherwise before stays null and the page opens with a title.
        val last: YAdapterItem.ProfilePaymentItem? = if (items.any { it is YAdapterItem.ProfilePaymentItem } && resp.isNotEmpty()) {
            // take the last payment item already in the list when a new page is appended
            items.lastOrNull { it is YAdapterItem.ProfilePaymentItem } as YAdapterItem.ProfilePaymentItem
        } else null

        before = last?.timestamp

        // the new page continues the same day, so the last item loses its bottom separator
        if (resp.isNotEmpty() && last != null && !titleNeeded(resp[0].timestamp, before)) {
            // The last element is that payment item, because titles are only ever added directly
            // before a payment row and the error row was just removed.
            items.removeAt(items.lastIndex)
            items.add(clearSeparatorProfilePaymentItem(last))
        }

        // add payments items and title items
        for (i in 0..resp.lastIndex) {
            val current = resp[i]
            // Example: the previous page ends on day D and this page holds D, D, D+1. The first
            // two get no title and join the old block, the third gets a title and topSeparator,
            // and the second D item gets fillBottomSeparator.
            val needTitle = titleNeeded(current.timestamp, before)
            if (needTitle) items.add(buildTitleItem(current.timestamp))
            items.add(
                    buildProfilePaymentItem(
                            item = current,
                            isFirstInBlock = needTitle,
                            isLastInBlock = isLastInBlock(resp, i)
                    )
            )
            before = current.timestamp
        }

        return ProfilePaymentsScreenState(
                isFirst = false,
                items = items
        )
    }

    private fun isLastInBlock(
            list: List<ProfilePaymentItem>,
            i: Int
    ) = list.lastIndex == i || YDateFormatter.isDifferentDays(list[i + 1].timestamp, list[i].timestamp)

    /**
     * A null previous timestamp means the start of the list, which always gets a title.
     */
    private fun titleNeeded(timestamp: Long, lastTimestamp: Long?): Boolean {
        return lastTimestamp == null || YDateFormatter.isDifferentDays(timestamp, lastTimestamp)
    }

    private fun removeErrItem(data: MutableList<AdapterItem>) {
        try {
            val errItem = data.firstOrNull { it is ErrorItem }
            if (errItem != null) data.remove(errItem)
        } catch (e: Exception) {
        }
    }

    private fun buildTitleItem(timestamp: Long) = YAdapterItem.GroupTitle(
            title = formatDate(timestamp)
    )

    private fun buildProfilePaymentItem(
            item: ProfilePaymentItem,
            isFirstInBlock: Boolean,
            isLastInBlock: Boolean
    ): YAdapterItem.ProfilePaymentItem = YAdapterItem.ProfilePaymentItem(
            id = item.id,
            iconUrl = item.icon.and,
            title = item.title,
            description = item.description,
            value = formatValue(item.currency, item.price),
            valueColor = getValueColor(item.price),
            fiscalUrl = item.fiscalUrl,
            timestamp = item.timestamp,
            topSeparator = isFirstInBlock,
            fillBottomSeparator = isLastInBlock
    )

    // copy of the list item without the bottom separator
    private fun clearSeparatorProfilePaymentItem(item: YAdapterItem.ProfilePaymentItem): YAdapterItem.ProfilePaymentItem {
        return YAdapterItem.ProfilePaymentItem(
                id = item.id,
                iconUrl = item.iconUrl,
                title = item.title,
                description = item.description,
                value = item.value,
                valueColor = item.valueColor,
                fiscalUrl = item.fiscalUrl,
                timestamp = item.timestamp,
                topSeparator = item.topSeparator,
                fillBottomSeparator = false
        )
    }

    /**
     * Positive amounts are green; zero and negative amounts use the primary text colour.
     */
    private fun getValueColor(value: Long) = if (value > 0) greenColor else primaryColor

    private fun formatValue(currency: Int, value: Long): String {
        // Currency code 1 is formatted as roubles and 2 as bonuses; any other code shows the bare
        // number with no unit.
        return when (currency) {
            1 -> formatRoubles(value)
            2 -> formatBonuses(value)
            else -> value.toString()
        }
    }

    private fun formatBonuses(value: Long): String {
        return if (value > 0) {
            // Example: 150 becomes the plus format applied to 150, then a non-breaking space and
            // the short bonus label, so number and unit never wrap apart.
            String.format(plusFormatString, value) + "\u00A0" + bonuses
        } else {
            value.toString() + "\u00A0" + bonuses
        }
    }

    private fun formatRoubles(value: Long): String {
        // Passes the free and rouble labels to TypeFormatter.formatCost with the amount as a
        // Double; only positive results get the plus prefix afterwards.
        var formatted = TypeFormatter.formatCost(
                free,
                rub,
                value.toDouble()
        )

        formatted = if (value > 0) {
            String.format(plusFormatString, formatted)
        } else {
            formatted
        }

        return formatted
    }

    private fun formatDate(date: Long) = YDateFormatter.simpleAbsoluteDate(date, today)


    fun errorState(prevState: ProfilePaymentsScreenState, error: Throwable): ProfilePaymentsScreenState {
        // With no rows there is nothing to append to, so the error is carried in the state instead
        // of an ErrorItem, which also keeps noData false.
        if (prevState.items.isEmpty()) {
            return ProfilePaymentsScreenState(
                    isFirst = false,
                    items = prevState.items,
                    error = error
            )
        } else {
            // Works on a copy, leaving the previous state's list untouched.
            val data: MutableList<AdapterItem> = prevState.items.toMutableList()
            // Removing an earlier error row keeps repeated failures from stacking several error
            // rows at the end.
            removeErrItem(data)
            error.doOnType { type, _ ->
                when (type) {
                    // Timeouts and network errors show the offline picture and no-connection
                    // texts; every other type shows the generic error.
                    ErrorType.TIMEOUT,
                    ErrorType.NETWORK -> data.add(ErrorItem(
                            R.drawable.pic_offline,
                            R.string.no_connection,
                            R.string.no_connection_description,
                            R.string.try_again
                    ))
                    else -> data.add(ErrorItem(
                            R.drawable.pic_error,
                            R.string.other_error_dummy_title,
                            R.string.other_error_description,
                            R.string.try_again
                    ))
                }
            }
            // The error field stays null here because the error is shown as a list row.
            return ProfilePaymentsScreenState(
                    isFirst = false,
                    items = data
            )
        }
    }
}
