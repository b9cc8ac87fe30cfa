package com.selmetec.youla.presentation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0

abstract class DelegateViewHolder<T : Any, P>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The item that is bound to this ViewHolder.
     */
    lateinit var holderItem: T
        protected set

    /**
     * Reading holderItem before the first bind throws UninitializedPropertyAccessException; check
     * this first.
     */
    val isHolderItemInitialized: KProperty0<Boolean>
        get() = this::holderItem::isInitialized

    /**
     * Full bind of [item]; called when there are no payloads to apply.
     */
    open fun bind(item: T) {

    }

    open fun bind(payloads: List<P>) {}

    /**
     * Stores [item] as the holder item, then binds the payloads if there are any,
     * otherwise binds the whole item.
     *
     * @param item    The item representing the data set at this position.
     * @param payloads A non-null list of merged payloads. Can be empty list if requires full
     * update.
     */
    open fun bind(item: T, payloads: List<Any>) {
        // Stored before either bind, so partial binds can read the current item.
        holderItem = item
        if (payloads.isNotEmpty()) {
            // Unchecked cast: a payload of another type fails only where it is used as P.
            @Suppress("UNCHECKED_CAST")
            bind(payloads as List<P>)
        } else {
            bind(item)
        }
    }
}
