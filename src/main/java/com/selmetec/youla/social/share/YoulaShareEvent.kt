/*
 * Outcomes a sharer emits, each carrying a network name and user id. Error takes an error text but
 * stores no field for it, and Cancel fixes userId to empty.
 */
package com.selmetec.youla.social.share

sealed class YoulaShareEvent(val type: String, val userId: String) {
    class AuthComplete(type: String, userId: String) : YoulaShareEvent(type, userId)
    class SharingAllow(type: String, userId: String) : YoulaShareEvent(type, userId)
    class Complete(type: String, userId: String) : YoulaShareEvent(type, userId)
    class Error(type: String, userId: String, error: String) : YoulaShareEvent(type, userId)
    class Cancel(type: String) : YoulaShareEvent(type, "")
}
