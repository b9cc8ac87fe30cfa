/*
 * Base delegate whose binding forwards the item and its change payloads to the holder's own bind,
 * so subclasses only create holders and match types.
 */
package com.selmetec.youla.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

abstract class AbsListDelegate<I: T, T : Any, VH : DelegateViewHolder<I, P>, P>: AbsListItemAdapterDelegate<I, T, VH>() {
    override fun onBindViewHolder(item: I, viewHolder: VH, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }
}
