// Stand-in for the maker's people-search relationship status (com.vk.search.models.VkRelation): only the "none" status its callers name
// is known here, and it has no label.
package com.vk.search.models

import android.content.Context

@Suppress("EnumEntryName")
enum class VkRelation {
    none;

    /** The status label for a woman or, with [isMale], a man; "none" is never shown, so it has none. */
    fun getName(context: Context, isMale: Boolean): String = ""
}
