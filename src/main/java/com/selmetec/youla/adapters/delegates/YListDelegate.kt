/*
 * Fixes the list type to AdapterItem and the payload type to Payload for delegates.
 */
package com.selmetec.youla.adapters.delegates

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.Payload

abstract class YListDelegate<I : AdapterItem, VH : YViewHolder<I>> :
    AbsListDelegate<I, AdapterItem, VH, Payload>()
