/*
 * Extends SearchParams with four group-search settings: community type, sort order, a safe-search
 * flag and an only-future flag, each with a default in the companion. isDefault, reset and
 * setParams first delegate to the superclass and then handle these four fields, so the inherited
 * state and the local fields always change together. copy builds a default instance and fills it
 * through setParams. toLocalizedString turns only the settings that differ from their defaults
 * into resource strings for display.
 */
package com.vk.search.models

import android.content.Context
import androidx.annotation.StringRes
import com.vk.core.serialize.Serializer
import com.vk.search.R
import com.vk.superapp.api.dto.common.SearchParams
import kotlin.jvm.JvmField

@Suppress("MemberVisibilityCanBePrivate")
class VkGroupsSearchParams : SearchParams() {
    enum class CommunityType(val p: Int, val apiValue: String, @StringRes val resId: Int) {
        ANY(0, "", R.string.vk_discover_search_group_type_any),
        GROUP(1, "group", R.string.vk_discover_search_group_type_group),
        PAGE(2, "page", R.string.vk_discover_search_group_type_page),
        EVENT(3, "event", R.string.vk_discover_search_group_type_event);

        companion object {
            /**
             * Scans the values linearly for a matching p; an unknown number such as 7 falls back
             * to DEFAULT_TYPE, which is ANY.
             */
            fun intToType(type: Int): CommunityType {
                for (t in values()) {
                    if (type == t.p) {
                        return t
                    }
                }
                return DEFAULT_TYPE
            }
        }
    }

    enum class SortType(val p: Int, val apiValue: String, @StringRes val resId: Int) {
        RELEVANT(0, "relevant", R.string.vk_discover_search_group_sort_type_relevant),
        POPULARITY(1, "popularity", R.string.vk_discover_search_group_sort_type_popularity),
        MEMBERS(2, "members", R.string.vk_discover_search_group_sort_type_members);

        companion object {
            /**
             * Scans the values linearly for a matching p; an unknown number such as -1 falls back
             * to DEFAULT_SORT_TYPE, which is RELEVANT.
             */
            fun intToType(type: Int): SortType {
                for (t in values()) {
                    if (type == t.p) {
                        return t
                    }
                }
                return DEFAULT_SORT_TYPE
            }
        }
    }

    var type = DEFAULT_TYPE
    var sortType = DEFAULT_SORT_TYPE
    var safeSearch = DEFAULT_SAFE_SEARCH
    var onlyFuture = DEFAULT_ONLY_FUTURE

    /**
     * Starts from a default instance, then setParams copies both the inherited state and the four
     * local fields from this object.
     */
    fun copy() = VkGroupsSearchParams().apply { setParams(this@VkGroupsSearchParams) }

    override fun isDefault(): Boolean {
        return super.isDefault() && type == DEFAULT_TYPE && sortType == DEFAULT_SORT_TYPE && safeSearch == DEFAULT_SAFE_SEARCH && onlyFuture == DEFAULT_ONLY_FUTURE
    }

    override fun reset() {
        super.reset()
        type = DEFAULT_TYPE
        sortType = DEFAULT_SORT_TYPE
        safeSearch = DEFAULT_SAFE_SEARCH
        onlyFuture = DEFAULT_ONLY_FUTURE
    }

    /**
     * Precondition: sp must be a VkGroupsSearchParams. For any other subtype the cast throws
     * ClassCastException, and by then super.setParams has already copied the inherited fields.
     */
    override fun <T : SearchParams> setParams(sp: T) {
        super.setParams(sp)
        val _sp = sp as VkGroupsSearchParams
        type = _sp.type
        sortType = _sp.sortType
        safeSearch = _sp.safeSearch
        onlyFuture = _sp.onlyFuture
    }

    /**
     * Returns null when everything is default; otherwise it adds parts in a fixed order: sort,
     * type, country and city, then the disabled flags. For example, POPULARITY with EVENT and all
     * else default yields just the sort and type strings.
     */
    override fun toLocalizedString(context: Context): String? {
        if (isDefault()) {
            return null
        }
        val sb = LocalizedStringBuilder()
        if (sortType != DEFAULT_SORT_TYPE) {
            sb.addPart(context.getString(sortType.resId))
        }
        if (type != DEFAULT_TYPE) {
            sb.addPart(context.getString(type.resId))
        }
        fillLocalizedStringWithCountryAndCity(sb)
        // Both flags default to true, so a part is added only when one of them is switched off.
        if (!safeSearch) {
            sb.addPart(context.getString(R.string.vk_discover_search_safe_search_disabled))
        }
        if (!onlyFuture) {
            sb.addPart(context.getString(R.string.vk_discover_search_only_future_disabled))
        }
        return sb.toString()
    }

    companion object {
        val DEFAULT_TYPE = CommunityType.ANY
        val DEFAULT_SORT_TYPE = SortType.RELEVANT
        val DEFAULT_SAFE_SEARCH = true
        val DEFAULT_ONLY_FUTURE = true

        @JvmField
        val CREATOR: Serializer.Creator<VkGroupsSearchParams> = object : Serializer.Creator<VkGroupsSearchParams> {
            override fun createFromSerializer(s: Serializer): VkGroupsSearchParams {
                return VkGroupsSearchParams()
            }

            override fun newArray(size: Int): Array<VkGroupsSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
