/*
 * Holds advert identifiers and exposes them through AdvertIdentifiable.
 */
package ru.albenix.amru.net.response

import ru.albenix.amru.model.AdvertIdentifiable

data class ChangeAdvertResponse(
        override val advertId: String,
        val youlaAdvertId: String?,
        val userAdvertId: String
) : AdvertIdentifiable {
    /**
     * Copies youlaAdvertId, including when it is null.
     */
    override val youlaId: String? = youlaAdvertId
}
