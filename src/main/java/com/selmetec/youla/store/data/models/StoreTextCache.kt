package com.selmetec.youla.store.data.models

import com.selmetec.youla.fragment.StoreInfoTexts

/**
 * The texts of one store as the server listed them, also looked up by name. With a repeated name
 * the last entry wins.
 */
class StoreTextCache(
    private val texts: List<StoreInfoTexts>
) : List<StoreInfoTexts> by texts {

    private val valuesByName: Map<String, String> = texts.associate { it.name to it.value }

    operator fun get(name: String): String? = valuesByName[name]
}
