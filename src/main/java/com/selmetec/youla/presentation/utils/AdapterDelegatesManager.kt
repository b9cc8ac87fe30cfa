/*
 * Adds operator shorthands to an adapter delegates manager over AdapterItem lists: manager +=
 * delegate registers a delegate, and manager[viewType] = delegate registers it under that view
 * type.
 */
package com.selmetec.youla.presentation.utils

import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

@Suppress("unused")
operator fun AdapterDelegatesManager<List<AdapterItem>>.plusAssign(adapterDelegate: AdapterDelegate<List<AdapterItem>>) {
    addDelegate(adapterDelegate)
}

@Suppress("unused")
operator fun AdapterDelegatesManager<List<AdapterItem>>.set(key: Int, adapterDelegate: AdapterDelegate<List<AdapterItem>>) {
    addDelegate(key, adapterDelegate)
}
