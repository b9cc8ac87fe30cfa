/*
 * Holds an external advert id together with its check string.
 */
package ru.albenix.amru.model

data class AdvertExternalId(val externalId: String,
                            val check: String)
