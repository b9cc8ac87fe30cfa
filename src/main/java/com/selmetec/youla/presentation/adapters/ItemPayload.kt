/*
 * Wraps an adapter item together with an integer id to satisfy the Payload contract.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.presentation.model.AdapterItem

class ItemPayload<I : AdapterItem> (val item: I, override val id: Int) : Payload
