/*
 * Collapses silent-auth entries into one per user hash, keeping the heaviest entry of each group
 * and listing every entry of that group as a token provider, then orders the result heaviest first
 * and drops repeated distinctIds.
 */
package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentTokenProviderInfo

internal object VkSilentInfoItemsGrouper {

    fun List<SilentAuthInfo>.groupByWeightAndUserHash(): List<SilentAuthInfo> {
        val groupedByUserHash = groupBy { it.userHash }.toMutableMap()
        val result = mutableListOf<SilentAuthInfo>()
        // Entries with an empty hash are never merged; each one is kept as it is.
        groupedByUserHash.remove("")?.let(result::addAll)
        groupedByUserHash.forEach { (_, group) ->
            val weightSortedPrototype = group.maxByOrNull { it.weight }
            val serviceProviders = group.map { SilentTokenProviderInfo.fromSilentAuthInfo(it) }
            weightSortedPrototype?.copy(serviceProviders = serviceProviders)?.let(result::add)
        }

        // reversed() turns the ascending comparator into descending order, so distinctBy keeps the
        // heaviest item per distinctId; at equal weight a non-empty hash sorts ahead of an empty
        // one.
        return result.sortedWith(WeightOrderComparator())
            .reversed()
            .distinctBy { it.distinctId }
    }

    private class WeightOrderComparator : Comparator<SilentAuthInfo> {
        override fun compare(item1: SilentAuthInfo, item2: SilentAuthInfo): Int {
            return when (val weightComparison = item1.weight compareTo item2.weight) {
                0 -> (item1.userHash.isNotEmpty() compareTo item2.userHash.isNotEmpty())
                else -> weightComparison
            }
        }
    }
}
