/*
 * Base adapter delegate that passes each item and its payloads straight to the view holder's
 * bind(item, payloads).
 */
package com.selmetec.youla.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

abstract class AbsListDelegate<I : T, T : Any, VH : DelegateViewHolder<I, P>, P> :
    AbsListItemAdapterDelegate<I, T, VH>() {
    override fun onBindViewHolder(item: I, viewHolder: VH, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }
}
