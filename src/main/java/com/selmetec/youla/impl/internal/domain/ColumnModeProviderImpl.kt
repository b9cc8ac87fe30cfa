/*
 * Keeps one shared column mode per filter key in memory, falling back to TILE for keys that were
 * never set. Writes go through set, either for one key or for every key the relation config links
 * to a given key.
 */
package com.selmetec.youla.impl.internal.domain

import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.filters.api.domain.ColumnModeProvider
import com.selmetec.youla.filters.api.domain.model.FilterRelationConfig
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColumnModeProviderImpl @Inject constructor(
    override val filterRelation: FilterRelationConfig
) : ColumnModeProvider {

    private val modeByKey = ConcurrentHashMap<String, ColumnMode>()

    override fun get(filterKey: String): ColumnMode {
        // A TILE default looks the same as a saved TILE here; hasColumnMode tells them apart.
        return modeByKey[filterKey] ?: ColumnMode.TILE
    }

    override fun hasColumnMode(filterKey: String): Boolean {
        return modeByKey.containsKey(filterKey)
    }

    override fun saveWithRelated(filterKey: String, mode: ColumnMode) {
        filterRelation.getRelatedKeys(filterKey)
            .forEach { key -> set(key, mode) }
    }

    override fun set(filterKey: String, mode: ColumnMode) {
        modeByKey[filterKey] = mode
    }
}
