/*
 * Renders one bargain message row in a chat list. bind fills the message, price and optional
 * description, loads a round avatar, and then maps the item's button list onto three fixed button
 * slots, each paired with its own divider. Tapping a visible button sends an ItemBargainClick
 * carrying that button's action and the item's messageId to the shared consumer. The round
 * placeholder and transformation are built once per holder and reused on every bind.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegate
import com.selmetec.youla.messenger.transformations.MessengerRoundTransformation
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.utils.ktx.setTextWithVisibility
import io.reactivex.functions.Consumer
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.messenger_chat_bargain.*
import org.reactivestreams.Processor

class BargainViewHolder(
    private val consumer: Consumer<ViewModelEvent>,
    private val messengerImageLoaderDelegate: MessengerImageLoaderDelegate,
    processor: Processor<UIEvent, UIEvent>,
    override val containerView: View
) : YViewHolder<ChatItems.Bargain>(containerView, processor), LayoutContainer {

    private val placeholder =
        MessengerImageGenerator().createRoundDrawable(containerView.context)
    private val transformation = MessengerRoundTransformation(containerView.context)

    override fun bind(item: ChatItems.Bargain) {
        message_tc.text = item.message
        price_tc.text = item.price
        description_tc.setTextWithVisibility(item.description)
        messengerImageLoaderDelegate.load(
            avatar_iv,
            item.avatarUrl,
            placeholder,
            transformation
        )

        // A null button list is handled exactly like an empty one, so all three slots and dividers
        // are hidden.
        val buttons = item.buttons ?: emptyList()
        // Slots are filled from the edges inward. One button goes to the third slot; two go to the
        // first and third; three or more fill the slots in order, and any buttons past the third
        // are not shown. For example, [A, B] shows A first, hides the middle slot and shows B
        // third.
        when (buttons.size) {
            0 -> {
                first_button_v.setButtonText(item, first_divider_v, null)
                second_button_v.setButtonText(item, second_divider_v, null)
                third_button_v.setButtonText(item, third_divider_v, null)
            }
            1 -> {
                first_button_v.setButtonText(item, first_divider_v, null)
                second_button_v.setButtonText(item, second_divider_v, null)
                third_button_v.setButtonText(item, third_divider_v, buttons[0])
            }
            2 -> {
                first_button_v.setButtonText(item, first_divider_v, buttons[0])
                second_button_v.setButtonText(item, second_divider_v, null)
                third_button_v.setButtonText(item, third_divider_v, buttons[1])
            }
            else -> {
                first_button_v.setButtonText(item, first_divider_v, buttons[0])
                second_button_v.setButtonText(item, second_divider_v, buttons[1])
                third_button_v.setButtonText(item, third_divider_v, buttons[2])
            }
        }
    }

    /**
     * Every slot is reset on each bind, whether shown or hidden. A reused holder therefore never
     * keeps the text, visibility or click listener of an earlier item.
     */
    private fun TextView.setButtonText(
        item: ChatItems.Bargain,
        dividerView: View,
        button: ChatItems.Bargain.Button?
    ) {
        if (button == null) {
            dividerView.visibility = View.GONE
            visibility = View.GONE
            text = null
            setOnClickListener(null)
        } else {
            dividerView.visibility = View.VISIBLE
            visibility = View.VISIBLE
            text = button.text
            // The listener captures this button and item. A later bind replaces it, so a click
            // always reports the currently bound message.
            setOnClickListener {
                consumer.accept(ViewModelEvent.ItemBargainClick(button.action, item.messageId))
            }
        }
    }
}
