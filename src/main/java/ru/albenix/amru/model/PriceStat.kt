/*
 * Holds price statistics items and serves them whole, filtered by StatCategory, keyed by advertId,
 * or ordered by mileage. Per-category lists are built on first request and cached in
 * filteredPrices. sort reorders the main list and every cached list in place with the same
 * comparator. A null sorting item restores the order from construction and drops the cache.
 * priceMap and mileageSortedPrices are computed once, lazily, so they do not follow later changes
 * to prices.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.albenix.amru.service.Justifiable
import ru.albenix.amru.ui.adapter.priceStat.SortingItem

data class PriceStat(val prices: MutableList<PriceStatItem>) : Serializable, Justifiable {
    /**
     * Copy of the order at construction, used by sort(null) to restore it. Items added to prices
     * afterwards are dropped by that restore.
     */
    private val snapshotPrices: MutableList<PriceStatItem> = ArrayList(prices)

    val filteredPrices: HashMap<StatCategory, MutableList<PriceStatItem>> = HashMap()

    val priceMap: HashMap<String, PriceStatItem> by lazy {
        val map = HashMap<String, PriceStatItem>()
        prices.forEach {
            map[it.advertId] = it
        }
        map
    }

    val mileageSortedPrices: List<PriceStatItem> by lazy {
        prices.sortedBy { it.mileage }
    }

    constructor() : this(ArrayList())

    /**
     * A null category returns the live main list. Otherwise the cached list is returned itself, so
     * changes made by the caller persist until the cache is cleared.
     */
    fun getPrices(category: StatCategory?): MutableList<PriceStatItem> {
        if (category === null) {
            return prices
        } else if (!filteredPrices.containsKey(category)) {
            val categoryPrices = prices.filter { it.category == category }
            filteredPrices[category] = categoryPrices.toMutableList()
        }

        return filteredPrices[category]!!
    }

    fun getPrice(advertId: String): PriceStatItem? {
        return priceMap[advertId]
    }

    fun sort(sortingItem: SortingItem?) {
        sortingItem?.let {
            sort(it.asc, it.selector)
        }
                ?: run {
                    // Clearing the cache first means categories are rebuilt from the restored
                    // order on their next request.
                    filteredPrices.clear()
                    prices.clear()
                    prices.addAll(snapshotPrices)
                }
    }

    /**
     * compareBy ranks null keys lowest: ascending keys [3, null, 1] give [null, 1, 3], descending
     * give [3, 1, null].
     */
    private fun <R : Comparable<R>> sort(
            asc: Boolean,
            selector: (PriceStatItem) -> R?
    ) {
        prices.let {
            if (asc) {
                if (it.size > 1) {
                    it.sortWith(compareBy(selector))
                }
            } else {
                if (it.size > 1) {
                    it.sortWith(compareByDescending(selector))
                }
            }
        }

        filteredPrices.entries.forEach { (_: StatCategory?, priceStatItems: MutableList<PriceStatItem>) ->
            priceStatItems.let {
                if (asc) {  // sort each filtered collection the same way
                    if (it.size > 1) {
                        it.sortWith(compareBy(selector))
                    }
                } else {
                    if (it.size > 1) {
                        it.sortWith(compareByDescending(selector))
                    }
                }
            }
        }
    }

    /**
     * Valid only when at least one price item exists.
     */
    override fun isValid(): Boolean {
        var result = true
        result = result && prices.isNotEmpty()

        return result
    }
}
