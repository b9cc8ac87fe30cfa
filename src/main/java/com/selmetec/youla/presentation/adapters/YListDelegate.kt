/*
 * List delegate base that fixes list items to AdapterItem and payloads to Payload.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.presentation.model.AdapterItem

abstract class YListDelegate<I : AdapterItem, VH : YViewHolder<I>> :
    AbsListDelegate<I, AdapterItem, VH, Payload>()
