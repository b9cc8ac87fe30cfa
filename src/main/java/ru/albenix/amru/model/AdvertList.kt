/*
 * Holds search and VIP adverts; plus concatenates each list, this one first.
 */
package ru.albenix.amru.model

class AdvertList(
        val search: List<Advert>,
        val vip: List<Advert>
) {

    operator fun plus(other: AdvertList): AdvertList {
        return AdvertList(search + other.search, vip + other.vip)
    }
}
