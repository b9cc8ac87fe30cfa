/*
 * Declares one classifieds-view payload type, read and written by Gson under the source_screen
 * key, with the screen defaulting to null.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

interface MobileOfficialAppsClassifiedsStat {
    /**
     * @param sourceScreen Источник входа
     */
    data class TypeClassifiedsViewCollectionItem(
        @SerializedName("source_screen") val sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen? = null
    ) : SchemeStat.TypeClassifiedsView.Payload
}
