package com.selmetec.youla.filters

class CustomRadiusHolder {

    private val radiusByKey: HashMap<String?, Int> = HashMap()


    // Only the known filter keys get their own slot; every other key shares the null slot.
    private fun normalizeKey(key: String): String? {
        return when (key) {
            "STORE_PRODUCTS_FILTER_KEY" -> key
            "STORE_FILTER_KEY" -> key
            "HOME_BUNDLES_FILTER_KEY" -> key
            "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY" -> key
            "STORE_SEARCH_FILTER_KEY" -> key
            else -> null
        }
    }

    fun get(key: String): Int? {
        // An unrecognised key reads the radius last stored under any other unrecognised key.
        return radiusByKey[normalizeKey(key)]
    }


    fun remove(key: String) {
        radiusByKey.remove(normalizeKey(key))
    }


    /**
     * Every unrecognised key writes the one shared null entry, so it overwrites the radius of all
     * other unrecognised keys.
     */
    fun set(key: String, radius: Int) {
        radiusByKey[normalizeKey(key)] = radius
    }
}
