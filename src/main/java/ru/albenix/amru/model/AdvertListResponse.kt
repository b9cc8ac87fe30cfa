/*
 * Wraps an advert list with page metadata, combines responses with plus and finds the search
 * impression statistic in the metadata.
 */
package ru.albenix.amru.model

class AdvertListResponse(
        val data: AdvertList,
        val meta: Meta
) {
    class Meta(
            val desktopUrl: String,
            val pageTitle: String,
            val metaKeywords: String,
            val metaDescription: String,
            val total: Int,
            val subscribeTitle: String,
            val stats: List<Statistic>

    )

    operator fun plus(other: AdvertListResponse): AdvertListResponse {
        /**
         * The result keeps this response's meta; the other response's meta is dropped.
         */
        return AdvertListResponse(data + other.data, meta)
    }

    /**
     * Null when no stat has type "show" and target "impr_search".
     */
    val infoStatsShowAdverts: Statistic?
        get() = meta.stats.firstOrNull { it.eventType == "show" && it.eventTarget == "impr_search" }
}
