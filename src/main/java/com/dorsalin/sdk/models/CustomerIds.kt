package com.dorsalin.sdk.models

/**
 * The ids a customer is known by, per kind; a null id removes that kind.
 */
class CustomerIds {

    private val ids = HashMap<String, String>()

    fun withId(key: String, value: String?): CustomerIds {
        synchronized(ids) {
            if (value == null) ids.remove(key) else ids[key] = value
        }
        return this
    }

    fun toMap(): Map<String, String> = synchronized(ids) { HashMap(ids) }
}
