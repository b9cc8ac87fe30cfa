/*
 * Adds operator forms for registering adapter delegates: manager += delegate adds a delegate with
 * an automatically assigned view type, and manager[key] = delegate registers it under an explicit
 * view type.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

operator fun AdapterDelegatesManager<List<AdapterItem>>.plusAssign(adapterDelegate: AdapterDelegate<List<AdapterItem>>) { addDelegate(adapterDelegate) }

operator fun AdapterDelegatesManager<List<AdapterItem>>.set(key: Int, adapterDelegate: AdapterDelegate<List<AdapterItem>>) { addDelegate(key, adapterDelegate) }
