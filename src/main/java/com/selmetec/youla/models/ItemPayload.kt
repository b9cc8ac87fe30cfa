package com.selmetec.youla.models

/**
 * Payload that holds an adapter item.
 *
 * @property item an item that the payload is related to.
 * @property id an id of the payload.
 *
 * [I] an adapter item.
 */

class ItemPayload<I : AdapterItem>(
        val item: I,
        override val id: Int,
): Payload
