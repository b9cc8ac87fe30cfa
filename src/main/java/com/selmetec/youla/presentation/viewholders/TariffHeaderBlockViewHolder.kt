/*
 * Binds a tariff header item into its header, status, cost and expiry views. A full bind sets all
 * of them. A partial update under payload key 401, registered in init, goes to handle, which
 * refreshes the same fields except the header title. The expiry label, its value and the second
 * separator show only when the expiry value text is non-empty. Both paths go through
 * setExpiredTariff, so that rule lives in one place.
 */
package com.selmetec.youla.presentation.viewholders

import android.view.View
import android.widget.TextView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.TariffHeaderItem
import com.selmetec.youla.presentation.diff.TariffPayload

import org.reactivestreams.Processor

class TariffHeaderBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffHeaderItem>(view, processor) {

    private val headerTextView: TextView = view.findViewById(R.id.tariff_header_tv)
    private val statusTextView: TextView = view.findViewById(R.id.tariff_status_tv)
    private val tariffCostTextView: TextView = view.findViewById(R.id.tariff_cost_tv)
    private val tariffCostValueTextView: TextView = view.findViewById(R.id.tariff_cost_value_tv)
    private val secondSeparator: View = view.findViewById(R.id.second_separator_view)
    private val tariffExpiredTextView: TextView = view.findViewById(R.id.tariff_expired_tv)
    private val tariffExpiredValueTextView: TextView = view.findViewById(R.id.tariff_expired_value_tv)

    init {
        // Maps payload key 401 to handle; the cast assumes that every payload under this key is a
        // TariffPayload.
        registerHandler(401) { handle(it as TariffPayload) }
    }

    override fun bind(item: TariffHeaderItem) {
        headerTextView.setText(item.title)
        statusTextView.setTextColor(item.statusColor)
        statusTextView.text = item.status

        setCostTariff(item.costTitle, item.costValue)
        setExpiredTariff(item.expiredTitle, item.expiredValue)
    }

    private fun handle(payload: TariffPayload) {
        val item = payload.item

        // Re-binds everything except the header title.
        statusTextView.setTextColor(item.statusColor)
        statusTextView.text = item.status

        setCostTariff(item.costTitle, item.costValue)
        setExpiredTariff(item.expiredTitle, item.expiredValue)
    }

    /**
     * The second separator belongs to the expiry row and is shown or hidden together with it.
     */
    private fun setVisibleExpired(isVisible: Boolean) {
        secondSeparator.visibility = if (isVisible) View.VISIBLE else View.GONE
        tariffExpiredTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        tariffExpiredValueTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Visibility is decided from the TextView's text after assignment, so null and "" both leave
     * it empty and hide the row, while a value such as "30 days" shows it.
     */
    private fun setExpiredTariff(title: String?, value: String?) {
        tariffExpiredTextView.text = title
        tariffExpiredValueTextView.text = value
        setVisibleExpired(tariffExpiredValueTextView.text.isNotEmpty())
    }

    /**
     * Cost views have no visibility rule; a null title or value just clears the text.
     */
    private fun setCostTariff(title: String?, value: String?) {
        tariffCostTextView.text = title
        tariffCostValueTextView.text = value
    }
}
