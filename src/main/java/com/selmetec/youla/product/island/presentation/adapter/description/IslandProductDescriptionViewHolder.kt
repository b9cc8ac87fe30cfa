/*
 * Shows a product description as expandable text in a list row and ties its collapse to a smooth
 * scroller. While the row is attached, the scroller runs collapseDelayed after its scroll ends,
 * and detaching releases the scroller. Once the text has collapsed, the holder asks the list to
 * scroll to the row above. Bottom padding shrinks while the read-more control is shown, and a long
 * press sends a description click event.
 */
package com.selmetec.youla.product.island.presentation.adapter.description

import android.view.View
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.design.view.AnimatedExpandableTextView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.island.presentation.IslandSmoothScrollerDelegate
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class IslandProductDescriptionViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View,
    scrollerDelegate: IslandSmoothScrollerDelegate,
    startScrollCallback: (Int) -> Unit
) : YViewHolder<ProductAdapterItem.Description>(view) {
    /**
     * Throws ClassCastException if the inflated root is not an AnimatedExpandableTextView.
     */
    private val expandableText = view as AnimatedExpandableTextView

    init {
        // Keeps the bottom padding in step with the read-more control each time its visibility
        // changes.
        expandableText.readMoreVisibilityChangeCallback = { visible -> applyReadMorePadding(visible) }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Collapse the text once the smooth scroll has finished
                scrollerDelegate.setDoAfterScrollCallback(expandableText::collapseDelayed)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Runs on every detach, so the scroller is released even when no scroll was
                // started.
                scrollerDelegate.release()
            }
        })
        // Captures the constructor callback here because it is not stored as a field.
        expandableText.afterViewCollapseCallback = { scrollToPreviousPosition(startScrollCallback) }
        expandableText.setOnLongClickListener { onDescriptionLongClick(uiEventConsumer, it) }
    }

    override fun bind(item: ProductAdapterItem.Description) {
        expandableText.setText(item.description)
    }

    private fun applyReadMorePadding(visible: Boolean) {
        // 8 dp when read-more is visible and 16 dp when hidden, converted to pixels before being
        // applied.
        expandableText.setPaddingBottomPx((if (visible) 8 else 16).dpToPx)
    }

    private fun scrollToPreviousPosition(startScrollCallback: (Int) -> Unit) {
        // At position 0 or below there is no row above, so nothing scrolls; at position 3 the
        // callback receives 2.
        if (adapterPosition > 0) {
            startScrollCallback(adapterPosition - 1)
        }
    }

    private fun onDescriptionLongClick(uiEventConsumer: Consumer<UIEvent>, view: View): Boolean {
        uiEventConsumer.accept(ProductUiEvent.Click.Description())
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
