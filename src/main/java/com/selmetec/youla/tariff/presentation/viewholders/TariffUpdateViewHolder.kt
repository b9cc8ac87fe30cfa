/*
 * Renders a tariff update card. bind sets the title, the optional status and the two buttons, and
 * hides the status and any button whose text is blank. It rebuilds one inflated row per
 * description string inside the descriptions container. Taps on the accent or primary button emit
 * the matching TariffUIEvent.UpdateTariff event with the bound item's meta through the shared
 * processor.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.models.presentation.TariffUpdateItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffUpdateViewHolder(
    private val layoutInflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<TariffUpdateItem>(view, processor) {

    private val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    private val statusTextView: TextView = view.findViewById(R.id.status_text_view)
    private val descriptionsView: ViewGroup = view.findViewById(R.id.descriptions_view)
    private val accentButtonView: TextView = view.findViewById(R.id.accent_button_view)
    private val primaryButtonView: TextView = view.findViewById(R.id.primary_button_view)

    override fun bind(item: TariffUpdateItem) {
        // accentButtonText may be null, and null or blank hides the button. primaryButtonText is
        // checked with isBlank, so it is treated as non-null.
        accentButtonView.visibility = if (item.accentButtonText.isNullOrBlank()) View.GONE else View.VISIBLE
        primaryButtonView.visibility = if (item.primaryButtonText.isBlank()) View.GONE else View.VISIBLE
        accentButtonView.text = item.accentButtonText
        primaryButtonView.text = item.primaryButtonText
        statusTextView.visibility = if (item.status.isNullOrBlank()) View.GONE else View.VISIBLE
        statusTextView.text = item.status
        titleTextView.text = item.title

        // Clearing first keeps a recycled holder from piling up rows. For example, a card showing
        // 2 descriptions rebound to an item with 3 ends with 3 rows, not 5.
        descriptionsView.removeAllViews()
        item.descriptions.forEach { descriptionText ->
            val descriptionView = layoutInflater.inflate(R.layout.tariff_item_update_item, descriptionsView, false)
            descriptionView.findViewById<TextView>(R.id.text_view).text = descriptionText
            descriptionsView.addView(descriptionView)
        }

        // Both listeners are reattached on each bind so they capture the current item's meta
        // instead of a stale one.
        accentButtonView.setOnClickListener {
            processor.onNext(TariffUIEvent.UpdateTariff.AccentClicked(item.meta))
        }

        primaryButtonView.setOnClickListener {
            processor.onNext(TariffUIEvent.UpdateTariff.PrimaryClicked(item.meta))
        }
    }
}
