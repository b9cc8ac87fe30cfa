/*
 * Binds one toggle row and turns user changes into Flag click events keyed by the bound item. A
 * tap on the row flips the switch. The switch's change listener, not the row listener, sends the
 * event with holderItem.key, so taps on the switch and on the row end in the same event. bind sets
 * the text, switch state and background, and keeps the listener off while the switch is set from
 * data.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.flag

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.updateChecked
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsUiEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer

class NotificationSettingsFlagViewHolder(
    view: View,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<NotificationSettingsAdapterItem.Flag>(view) {

    private val descriptionComponent = view.findViewById<TextComponent>(R.id.description_tc)
    private val titleComponent = view.findViewById<TextComponent>(R.id.title_tc)
    private val switchView = view.findViewById<SwitchCompat>(R.id.switch_v)
    private val rootView: View = view

    init {
        view.setOnClickListener { this.toggleSwitch() }
    }

    /**
     * Both lambda arguments are ignored, so the event says which flag changed but not its new
     * state.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        uiEventConsumer.accept(NotificationSettingsUiEvent.Click.Flag(holderItem.key))
    }

    private fun toggleSwitch() {
        switchView.isChecked = !switchView.isChecked
    }

    override fun bind(item: NotificationSettingsAdapterItem.Flag) {
        descriptionComponent.updateText(item.description)
        // Detach the listener so that setting the bound state does not emit a click event
        switchView.setOnCheckedChangeListener(null)
        switchView.updateChecked(item.isEnabled)
        // Reattached after the state is set, so later user changes emit events again.
        switchView.setOnCheckedChangeListener(checkedChangeListener)
        titleComponent.updateText(item.title)
        rootView.setBackgroundResource(item.drawableId)
    }
}
