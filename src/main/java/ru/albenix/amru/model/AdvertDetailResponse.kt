/*
 * Pairs a detailed advert with optional statistics and exposes the impression and phone-click
 * entries.
 */
package ru.albenix.amru.model

class AdvertDetailResponse(val advert: AdvertDetail,
                           val stats: ArrayList<Statistic>?) {

    val infoStatsShowAdvert: Statistic? get() = getStatistic("show", "impr_advert")
    val infoStatsClickPhone: Statistic? get() = getStatistic("click", "clck_phone")


    /**
     * Returns the first entry matching both type and target, or null when stats is null or nothing
     * matches.
     */
    private fun getStatistic(eventType: String, eventTarget: String) = stats?.firstOrNull {
        it.eventType == eventType && it.eventTarget == eventTarget
    }
}
