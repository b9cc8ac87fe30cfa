/*
 * Events that describe a share flow, each carrying the social network name as its type plus a user
 * id; Cancel always sets the user id to an empty string, and Error adds an error text.
 */
package com.selmetec.youla.features.social.share

sealed class YoulaShareEvent(
    val type: String,
    val userId: String
) {

    class AuthComplete(
        type: String,
        userId: String
    ) : YoulaShareEvent(
        type,
        userId
    )

    class SharingAllow(
        type: String,
        userId: String
    ) : YoulaShareEvent(type, userId)

    class Complete(
        type: String,
        userId: String
    ) : YoulaShareEvent(type, userId)

    class Cancel(
        type: String
    ) : YoulaShareEvent(type, "")

    class Error(
        type: String,
        userId: String,
        val error: String
    ) : YoulaShareEvent(type, userId)
}
