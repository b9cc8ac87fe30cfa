/*
 * Wraps a list of adverts, iterable in list order, with lookup by id through a map built lazily on
 * first use.
 */
package ru.albenix.amru.model

data class Adverts(
        val adverts: List<AdvertDetail>
) : Iterable<AdvertDetail> {
    val advertMap by lazy { initMap() }

    override fun iterator() = adverts.listIterator()

    fun getAdvert(id: String) = advertMap[id]

    private fun initMap(): Map<String, AdvertDetail> {
        val advertMap = hashMapOf<String, AdvertDetail>()

        for (advert in adverts) {
            // When two adverts share an id, the later one wins.
            advertMap.put(advert.id, advert)
        }

        return advertMap
    }
}
