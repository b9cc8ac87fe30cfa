/*
 * Shows one geo choice in a list and reports taps on it. Each bind stores the item's meta and sets
 * the check-mark visibility, title, color, alpha and clickability from the item. A tap sends a
 * select event holding that stored meta to the consumer given at construction.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class GeoItemViewHolder(
    private val consumer: Consumer<UIEvent>,
    private val view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<GeoItem>(view, processor) {

    private val imageView = view.findViewById<ImageView>(R.id.image_view)
    private val textView = view.findViewById<TextView>(R.id.text_view)

    /**
     * Holds the meta of the item last bound, so the click handler reports the row as it is
     * currently shown.
     */
    private var meta: GeoItemMeta? = null

    init {
        // Set once here and not in bind, since the handler reads the meta stored at bind time.
        view.setOnClickListener { handleClick(this, it) }
    }

    override fun bind(item: GeoItem) {
        meta = item.meta
        imageView.visibility = if(item.isSelected) View.VISIBLE else View.GONE
        textView.text = item.title
        textView.setTextColor(item.textColor)
        textView.alpha = item.alpha
        // A row bound as disabled stops taking taps, so it sends no select event.
        view.isClickable = item.isEnabled
    }

    private fun handleClick(holder: GeoItemViewHolder, view: View) {
        // Relies on bind having run before any tap.
        holder.consumer.accept(GeoUiEvent.Select(holder.meta!!))
    }
}
