/*
 * Stores a custom search radius per filter screen, but only five store and home-bundle keys get
 * their own entry; every other key maps to a single shared entry.
 */
package com.selmetec.youla.impl.internal.domain

import java.util.HashMap

private const val STORE_PRODUCTS_FILTER_KEY = "STORE_PRODUCTS_FILTER_KEY"
private const val STORE_FILTER_KEY = "STORE_FILTER_KEY"
private const val HOME_BUNDLES_FILTER_KEY = "HOME_BUNDLES_FILTER_KEY"
private const val STORE_SEARCH_FILTER_KEY = "STORE_SEARCH_FILTER_KEY"
private const val STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY = "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY"

class CustomRadiusHolder {

    private val radiusByKey = HashMap<String?, Int>()

    // Known keys keep their own radius; all other keys share the null slot
    private fun toKnownKey(key: String): String? = when (key) {
        STORE_PRODUCTS_FILTER_KEY -> key
        STORE_FILTER_KEY -> key
        HOME_BUNDLES_FILTER_KEY -> key
        STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY -> key
        STORE_SEARCH_FILTER_KEY -> key
        else -> null
    }


    operator fun get(key: String): Int? {
        // Example: after set("A", 10), get("B") returns 10 because both unknown keys resolve to
        // the null slot; a key with no entry returns null.
        return radiusByKey[toKnownKey(key)]
    }

    fun remove(key: String) {
        // Removing any unknown key clears the shared slot for all of them.
        radiusByKey.remove(toKnownKey(key))
    }

    operator fun set(key: String, radius: Int) {
        radiusByKey[toKnownKey(key)] = radius
    }

}
