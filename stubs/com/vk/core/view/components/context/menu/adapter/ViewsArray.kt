// Stand-in for the maker's UI kit menu row view holder (ViewsArray): the row views kept by id, the same holder as ViewReferrer;
// and SimpleBinder, the binder that shows a menu item's text.
package com.vk.core.view.components.context.menu.adapter

import android.view.View
import android.widget.TextView
import com.vk.core.ui.adapter.Binder
import com.vk.core.ui.adapter.ViewReferrer
import com.vk.core.view.components.R
import com.vk.core.view.components.context.menu.internal.ContextMenuItem

typealias ViewsArray = ViewReferrer

/** Keeps the row's text view and puts the item's text in it. */
open class SimpleBinder<Item : ContextMenuItem> : Binder<Item>() {

    override fun onCreate(itemView: View): ViewsArray = ViewReferrer().apply {
        itemView.findViewById<TextView>(R.id.action_text)?.let { addView(it) }
    }

    override fun onBind(referrer: ViewsArray, item: Item, position: Int) {
        referrer.getView<TextView?>(R.id.action_text)?.text = item.text
    }
}
