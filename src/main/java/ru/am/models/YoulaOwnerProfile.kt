/*
 * Serializable owner profile; isSubscribed and amId are volatile for cross-thread visibility.
 */
package ru.am.models

import java.io.Serializable

data class YoulaOwnerProfile(
    var youlaId: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var rating: Float = 0f,
    var countOfRating: Int = 0,
    @Volatile var isSubscribed: Boolean = false
): Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @Volatile
    var amId: String? = null
}
