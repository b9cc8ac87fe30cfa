/*
 * Builds one footer view for a product screen from an adapter item and keeps it until a different
 * item arrives. bindFooterItem compares the incoming item with the one last built, returns the
 * stored view on a match, and otherwise creates a view for the item's type and binds it. Every
 * view it builds gets the consumer given at construction, so clicks on it are sent as UI events.
 */
package com.selmetec.youla.product.presentation.footer

import android.content.Context
import android.view.View

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.button.ProductButtonViewHolder
import com.selmetec.youla.product.presentation.adapter.buttons.ProductButtonsViewHolder
import com.selmetec.youla.product.presentation.footer.items.ProductFooterMyBonusesItem
import com.selmetec.youla.product.presentation.footer.items.ProductFooterSafeDealItem
import com.selmetec.youla.product.presentation.footer.views.ProductFooterMyBonusesView
import com.selmetec.youla.product.presentation.footer.views.ProductFooterSafeDealView

import io.reactivex.functions.Consumer

class ProductFooterItemAdapter(
    private val uiEventConsumer: Consumer<UIEvent>
) {
    /**
     * Paired with lastView, it remembers the most recent item that had a view built for it.
     */
    private var lastItem: AdapterItem? = null
    private var lastView: View? = null

    fun bindFooterItem(context: Context, item: AdapterItem?): View? {
        // A null item leaves the stored pair unchanged, so a later item equal to lastItem still
        // gets the stored view.
        if (item == null) return null
        // This uses structural equality, so an equal data-class copy with the same price and label
        // reuses the stored view without rebuilding.
        if (item == lastItem) return lastView
        // This is stored before the view is built, so an unsupported item stores a null view, and
        // repeating that item returns null.
        lastItem = item
        val view = when (item) {
            is ProductAdapterItem.Button -> View.inflate(context, R.layout.product_footer_button_view, null)
                .apply {
                    ProductButtonViewHolder(uiEventConsumer, this.findViewById<ButtonComponent>(R.id.button_bc)).bind(item)
                }
            is ProductAdapterItem.Buttons -> View.inflate(context, R.layout.product_footer_buttons_view, null)
                .apply {
                    ProductButtonsViewHolder(uiEventConsumer, this).bind(item)
                }
            is ProductFooterSafeDealItem -> ProductFooterSafeDealView(context)
                .apply { update(item, uiEventConsumer) }
            is ProductFooterMyBonusesItem -> ProductFooterMyBonusesView(context)
                .apply { update(item, uiEventConsumer) }
            else -> null
        }
        lastView = view
        return view
    }
}
