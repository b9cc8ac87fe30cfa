/*
 * Shows one own-delivery row: an icon tinted by state, a title, a description, a link and an
 * on/off switch. bind maps the item's nullable isChecked onto the switch and the tint. A tap on
 * the whole row toggles the switch, and the switch's listener turns each state change into a
 * Switch event. A tap on the link emits a Link event. The listener is attached only inside
 * updateSwitch, so switch changes emit events only after the first bind.
 */
package com.selmetec.youla.product.presentation.adapter.delivery_own

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.base.utils.ktx.setTintColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductDeliveryOwnViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : YViewHolder<ProductAdapterItem.DeliveryOwn>(view) {

    private val iconImageView: ImageView = view.findViewById(R.id.icon_iv)

    private val deliverySwitch: SwitchCompat = view.findViewById(R.id.delivery_sc)

    private val descriptionTextComponent: TextComponent = view.findViewById(R.id.description_tc)

    private val linkTextComponent: TextComponent = view.findViewById(R.id.link_tc)

    private val titleTextComponent: TextComponent = view.findViewById(R.id.title_tc)

    /**
     * One listener instance is kept so that updateSwitch can detach it and reattach it around
     * every programmatic change.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        emitSwitchEvent(uiEventConsumer, button, isChecked)
    }

    /**
     * True when the bound item had isChecked == null. In that case the switch is hidden and row
     * taps are ignored.
     */
    private var checkedUnset: Boolean = false

    init {
        view.setOnClickListener { toggleDeliverySwitch(it) }

        linkTextComponent.setOnClickListener { emitLinkClick(uiEventConsumer, it) }
    }

    /**
     * Toggling goes through the switch, so the change reaches checkedChangeListener and emits a
     * Switch event carrying the new state, not the old one.
     */
    private fun toggleDeliverySwitch(onClick: View) {
        if (!checkedUnset) {
            deliverySwitch.toggle()
        }
    }

    private fun emitSwitchEvent(uiEventConsumer: Consumer<UIEvent>, button: CompoundButton, isChecked: Boolean) {
        uiEventConsumer.accept(ProductUiEvent.Click.DeliveryOwn.Switch(isChecked))
    }

    private fun emitLinkClick(uiEventConsumer: Consumer<UIEvent>, onClick: View) {
        uiEventConsumer.accept(ProductUiEvent.Click.DeliveryOwn.Link())
    }

    /**
     * Sets visibility before the checked state. Because the listener is swapped out around the
     * assignment, recycling a row for another item does not send a spurious Switch event.
     */
    private fun updateSwitch(isChecked: Boolean, visible: Boolean) {
        deliverySwitch.visibility = if (visible) View.VISIBLE else View.GONE

        // detach the listener so the programmatic state change emits no event
        deliverySwitch.setOnCheckedChangeListener(null)
        deliverySwitch.isChecked = isChecked
        deliverySwitch.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun bind(item: ProductAdapterItem.DeliveryOwn) {
        // Folds three states into two. With true, isChecked is true and checkedUnset is false.
        // With false, both are false. With null, isChecked is false and checkedUnset is true, so
        // the switch is hidden.
        val isChecked = item.isChecked == true
        checkedUnset = item.isChecked == null

        // The tint follows the folded value, so a null state gets the same icon_primary tint as an
        // unchecked one.
        val colorRes = if (isChecked) {
            com.selmetec.youla.base.design_resources.R.color.icon_success
        } else {
            com.selmetec.youla.base.design_resources.R.color.icon_primary
        }

        descriptionTextComponent.updateText(item.description)

        iconImageView.setImageResource(item.iconRes)
        iconImageView.setTintColor(colorRes)

        linkTextComponent.updateText(item.link)

        titleTextComponent.updateText(item.title)

        // Runs last, so the listener is attached only after all other views reflect the new item.
        updateSwitch(isChecked, visible = !checkedUnset)
    }

}
