/*
 * Binds one promotion item to a row view and turns its taps into UI events pushed into the
 * processor that the view model consumes. The text fields are set on every bind. The optional
 * description and promo are hidden when blank. Inactive items are dimmed, and their action button
 * is hidden.
 */
package com.selmetec.youla.promociones.presentation

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.promociones.R
import org.reactivestreams.Processor

class PromocionesViewHolder(
        private val view: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<PromocionesItem>(view, processor) {

    private val dateTextComponent = view.findViewById<TextComponent>(R.id.date_tc)
    private val descriptionTextComponent = view.findViewById<TextComponent>(R.id.description_tc)
    private val promoTextComponent = view.findViewById<TextComponent>(R.id.promo_tc)
    private val titleTextComponent = view.findViewById<TextComponent>(R.id.title_tc)
    private val buttonView = view.findViewById<View>(R.id.button_abc)
    private val infoView = view.findViewById<View>(R.id.info_ib)

    override fun bind(item: PromocionesItem) {
        dateTextComponent.setText(item.date)
        descriptionTextComponent.isVisible = !item.description.isNullOrBlank()
        descriptionTextComponent.setText(item.description)
        promoTextComponent.isVisible = !item.promo.isNullOrBlank()
        promoTextComponent.setText(item.promo)
        titleTextComponent.setText(item.title)

        // The info button is shown only when a help URL exists. The listener below is attached
        // either way and reads the URL at click time.
        infoView.isVisible = item.helpUrl != null
        infoView.setOnClickListener {
            val uiEvent = PromocionesUiEvent.Click.Info(item.helpUrl!!)
            processor.onNext(uiEvent)
        }
        // Each branch sets both the button's visibility and its listener, so a reused view keeps
        // no action from the item bound before.
        if (item.isActive) {
            // Resetting alpha to full undoes the dimming if this view last showed an inactive
            // item.
            view.alpha = 1F
            val action = item.action
            if (action == null) {
                buttonView.isVisible = false
                buttonView.setOnClickListener(null)
            } else {
                buttonView.isVisible = true
                buttonView.setOnClickListener {
                    val uiEvent = PromocionesUiEvent.Click.Button(action)
                    processor.onNext(uiEvent)
                }
            }
        } else {
            buttonView.isVisible = false
            buttonView.setOnClickListener(null)
            // Inactive rows are drawn at 40% opacity and offer no action button.
            view.alpha = 0.4F
        }
    }
}
