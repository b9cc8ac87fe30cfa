/*
 * Turns paged payment history into adapter items for the profile payments screen, grouping
 * payments by calendar day under date titles and keeping at most one error row at the end of the
 * list. Each call takes the previous ProfilePaymentsScreenState and returns a new one built on a
 * mutable copy of its items, so callers should feed each returned state into the next call.
 * firstItem starts a load with an empty list; newPageItem appends a page; errorState records a
 * failure. Amount text and colour come from resource strings read once in the constructor.
 */
package com.selmetec.youla.features.profile_payments.presentation

import com.selmetec.youla.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.profile_payments.data.ProfilePaymentItem
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.YDateFormatter
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import timber.log.Timber
import javax.inject.Inject

class ProfilePaymentsScreenFabric @Inject constructor(
    resourceProvider: ResourceProvider
) {
    private val plusFormat = resourceProvider.getString(R.string.plus_s)
    private val currencyFormat = resourceProvider.getString(R.string.ruble)
    private val bonusesSuffix = resourceProvider.getString(R.string.bonuses_short)
    private val zeroCostText = resourceProvider.getString(R.string.free)
    private val neutralColor = R.color.text_primary
    private val positiveColor = R.color.in_progress
    private val dateTemplate = resourceProvider.getString(R.string.date_template_4)

    fun errorState(prevState: ProfilePaymentsScreenState, error: Throwable): ProfilePaymentsScreenState? {
        // Works on a copy, leaving the previous state's list untouched.
        val items = prevState.items.toMutableList()
        // With rows already shown, the failure becomes an in-list error row replacing any earlier
        // one; with nothing shown, the Throwable goes into the state instead.
        return if (items.isNotEmpty()) {
            removeErrorItem(items)
            error.doOnType { type, _ -> addErrorItem(items, type) }
            ProfilePaymentsScreenState(false, items)
        } else {
            ProfilePaymentsScreenState(false, prevState.items, error)
        }
    }

    fun firstItem(): ProfilePaymentsScreenState {
        return ProfilePaymentsScreenState(true, mutableListOf<AdapterItem>())
    }

    /**
     * Continues day grouping across pages: the previous page's last payment is compared with the
     * first new one, so a day split over two pages gets no second title.
     */
    fun newPageItem(current: ProfilePaymentsScreenState, resp: List<ProfilePaymentItem>): ProfilePaymentsScreenState {
        val filteredItem = current.items.toMutableList()
        removeErrorItem(filteredItem)

        // The last payment row is looked up only when the page has data, because with an empty
        // page no separator needs changing.
        var lastItem = if (filteredItem.isNotEmpty() && filteredItem.any { it is YAdapterItem.ProfilePaymentItem } && resp.isNotEmpty()) {
            filteredItem.findLast { it is YAdapterItem.ProfilePaymentItem } as YAdapterItem.ProfilePaymentItem
        } else {
            null
        }

        // A null here makes isNewDay true for the first response item, so a list starting empty
        // always begins with a date title.
        var lastCreated: Long? = lastItem?.timestamp

        // Same day as the row above, so that row is no longer the day's last and must lose its
        // bottom separator. The list's final element is replaced.
        if (resp.isNotEmpty() && lastItem != null && !isNewDay(resp[0].timestamp, lastCreated)) {
            filteredItem.removeAt(filteredItem.lastIndex)
            filteredItem.add(
                markNotLast(lastItem)
            )
        }

        // Example: previous last row at day A 10:00, page [A 12:00, B 09:00, B 11:00]. A 12:00
        // gets no title, no top and a bottom separator; then title B; B 09:00 gets top only; B
        // 11:00 gets bottom only.
        for ((i, item) in resp.withIndex()) {
            if (isNewDay(item.timestamp, lastCreated)) {
                filteredItem.add(libCreateGroupTitle(item.timestamp))
            }
            filteredItem.add(
                libCreatePaymentItem(
                    item,
                    isFirstInBlock = isNewDay(item.timestamp, lastCreated),
                    isLastInBlock = isLastInDay(resp, i)
                )
            )
            lastCreated = item.timestamp
        }
        return ProfilePaymentsScreenState(false, filteredItem)
    }

    /**
     * Copies every field except fillBottomSeparator, which is forced to false.
     */
    private fun markNotLast(item: YAdapterItem.ProfilePaymentItem): YAdapterItem.ProfilePaymentItem {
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

    private fun isNewDay(time: Long, prevTime: Long?): Boolean {
        return prevTime == null || YDateFormatter.isDifferentDays(time, prevTime)
    }

    private fun libCreatePaymentItem(item: ProfilePaymentItem, isFirstInBlock: Boolean, isLastInBlock: Boolean): YAdapterItem.ProfilePaymentItem {
        return YAdapterItem.ProfilePaymentItem(
            id = item.id,
            iconUrl = item.icon.and,
            title = item.title,
            description = item.description,
            value = formatByCurrency(item.currency, item.price),
            valueColor = colorFor(item.price),
            fiscalUrl = item.fiscalUrl,
            timestamp = item.timestamp,
            topSeparator = isFirstInBlock,
            fillBottomSeparator = isLastInBlock
        )
    }

    private fun libCreateGroupTitle(time: Long): YAdapterItem.GroupTitle {
        return YAdapterItem.GroupTitle(
            time.formatDate()
        )
    }

    private fun isLastInDay(items: List<ProfilePaymentItem>, index: Int): Boolean {
        // Short-circuit keeps index + 1 in range: the next item is read only when index is not the
        // last.
        return items.lastIndex == index || YDateFormatter.isDifferentDays(items[index + 1].timestamp, items[index].timestamp)
    }

    private fun Long.formatDate() = YDateFormatter.simpleAbsoluteDate(this, dateTemplate)

    // 1 - money, 2 - bonuses
    private fun formatByCurrency(currency: Int, value: Long): String {
        return when (currency) {
            1 -> formatCost(value)
            2 -> formatBonusAmount(value)
            else -> value.toString()
        }
    }

    /**
     * Only positive amounts go through plusFormat; zero and negative values keep the formatter's
     * own text.
     */
    private fun formatCost(value: Long): String {
        val formatted = TypeFormatter.formatCost(zeroCostText, currencyFormat, value.toDouble())
        return if (value > 0) {
            String.format(plusFormat, formatted)
        } else {
            formatted
        }
    }

    private fun formatBonusAmount(amount: Long): String {
        return if (amount > 0) {
            // A non-breaking space keeps the amount and the bonus suffix on one line. Example: 50
            // is formatted through plusFormat, then the suffix follows; -30 gives "-30" plus the
            // suffix.
            String.format(plusFormat, amount) + "\u00A0" + bonusesSuffix
        } else {
            "$amount\u00A0$bonusesSuffix"
        }
    }

    /**
     * Zero and negative amounts share the neutral colour.
     */
    private fun colorFor(price: Long) = when {
        price > 0 -> positiveColor
        else -> neutralColor
    }

    private fun addErrorItem(items: MutableList<AdapterItem>, type: ErrorType) {
        val errorItem: ErrorItem = when (type) {
            // Timeouts and network failures get the connection message; every other error type
            // gets the service-unavailable one.
            ErrorType.TIMEOUT, ErrorType.NETWORK -> ErrorItem(R.drawable.ic_network, R.string.error_text, R.string.error_connection, R.string.retry)
            else -> ErrorItem(R.drawable.ic_shop, R.string.error_serve_unavailable_text, R.string.error_try_later, R.string.retry)
        }
        items.add(errorItem)
    }

    private fun removeErrorItem(items: MutableList<AdapterItem>) {
        // Only the first ErrorItem is removed, which is enough while each path adds at most one
        // after removing. Any exception is logged and swallowed, leaving the list as it was.
        try {
            val res = items.firstOrNull { it is ErrorItem }
            if (res != null) {
                items.remove(res)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
