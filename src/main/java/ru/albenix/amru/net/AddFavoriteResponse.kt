package ru.albenix.amru.net

import java.util.TreeMap

class AddFavoriteResponse: TreeMap<String, Any?>() {

    fun getFavoriteId(advertId: String): Long? {
        // returns object like {"1122333":"103340316"}
        try {
            val value = this[advertId]
            // Parsing through Double accepts "103340316" and "1.0334E8" alike; a missing or
            // non-numeric value yields null.
            return value?.toString()?.toDouble()?.toLong()
        } catch (e: NumberFormatException) {
            // value is not a numeric id
        }
        return null
    }
}
