/*
 * Shows the auto-renewal switch row, turning user toggles into ProductUiEvent.Check.AutoRenewal
 * events and link taps into ProductUiEvent.Click.AutoRenewal. bind copies the item's checked state
 * into the icon's selected state and into the switch through setCheckedSilently, so redrawing a
 * row never emits an event. Only user changes reach the listener, whether from a tap on the row or
 * on the switch itself. Turning the switch off does not stick locally: the holder reports false,
 * then flips the switch back on, and the next bind decides the final state.
 */
package com.selmetec.youla.product.presentation.adapter.auto_renewal

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAutoRenewalViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : YViewHolder<ProductAdapterItem.AutoRenewal>(view) {
    private val iconImageView: ImageView = view.findViewById(R.id.icon_iv)
    private val switchCompat: SwitchCompat = view.findViewById(R.id.switch_compat)
    private val descriptionTextComponent: TextComponent = view.findViewById(R.id.description_tc)
    private val linkTextComponent: TextComponent = view.findViewById(R.id.link_tc)
    /**
     * This listener is kept in a field so setCheckedSilently can detach and reattach the same
     * instance.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        onCheckedChanged(uiEventConsumer, this, button, isChecked)
    }

    init {
        // A tap anywhere on the row toggles the switch, which fires checkedChangeListener just as
        // a direct tap on the switch would.
        view.setOnClickListener { onRootClick(this, it) }
        linkTextComponent.setOnClickListener { onLinkClick(uiEventConsumer, it) }
    }

    override fun bind(item: ProductAdapterItem.AutoRenewal) {
        descriptionTextComponent.updateText(item.description)

        iconImageView.isSelected = item.isChecked

        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)

        setCheckedSilently(item.isChecked)
    }

    private fun onRootClick(holder: ProductAutoRenewalViewHolder, view: View) {
        holder.switchCompat.toggle()
    }

    private fun onCheckedChanged(
            consumer: Consumer<UIEvent>,
            holder: ProductAutoRenewalViewHolder,
            button: CompoundButton,
            isChecked: Boolean
    ) {
        consumer.accept(ProductUiEvent.Check.AutoRenewal(isChecked))
        // Example: the user turns the switch off, the consumer receives AutoRenewal(false), and
        // the switch is silently set back to true. It shows off only after a bind with isChecked
        // false.
        if (!isChecked) holder.setCheckedSilently(true)
    }

    private fun onLinkClick(consumer: Consumer<UIEvent>, view: View) {
        consumer.accept(ProductUiEvent.Click.AutoRenewal())
    }

    // Updates the switch without notifying the checked-change listener
    private fun setCheckedSilently(isChecked: Boolean) {
        // Detaching the listener first stops programmatic changes from bind or onCheckedChanged
        // from emitting events or calling onCheckedChanged again.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = isChecked
        switchCompat.setOnCheckedChangeListener(checkedChangeListener)
    }
}
