/*
 * Shows the product description in an ExpandableTextView. bind sets the text, and the view reports
 * through hasReadMoreCallback whether a read-more control is shown, which sets the bottom padding.
 * A long press on the text emits a Description click event.
 */
package com.selmetec.youla.product.presentation.adapter.description

import android.view.View
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.design.view.ExpandableTextView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductDescriptionViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : YViewHolder<ProductAdapterItem.Description>(view) {

    private val descriptionView: ExpandableTextView

    init {
        // The inflated root itself is cast, so the layout's root must be an ExpandableTextView or
        // construction throws ClassCastException.
        descriptionView = (view as ExpandableTextView)
            .apply {
                hasReadMoreCallback = { hasReadMore -> applyReadMorePadding(hasReadMore) }
            }
        descriptionView.setOnLongClickListener { emitDescriptionLongClick(uiEventConsumer, it) }
    }

    private fun applyReadMorePadding(hasReadMore: Boolean) {
        // The padding is 16 dp when read-more is shown and 24 dp otherwise, converted to pixels
        // before it is applied.
        val paddingBottom = if (hasReadMore) 16 else 24

        descriptionView.setPaddingBottomPx(paddingBottom.dpToPx)
    }

    private fun emitDescriptionLongClick(uiEventConsumer: Consumer<UIEvent>, onClick: View): Boolean {
        uiEventConsumer.accept(ProductUiEvent.Click.Description())
        // Returning true marks the long click as consumed.
        return true
    }

    override fun bind(item: ProductAdapterItem.Description) {
        descriptionView.setText(item.description)
    }

}
