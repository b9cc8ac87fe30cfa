/*
 * Offers four event overloads keyed by category, action and label, by Event object, or by name,
 * each tied to an optional advert; the first defaults its advert holder to null.
 */
package ru.albenix.amru.service

import com.github.ixvara.ganalytics.core.Event
import ru.albenix.amru.model.AdvertIdentifiable

interface IKonevAnalytics {
    fun event(category: String, action: String, label: String, advertIdHolder: AdvertIdentifiable? = null)
    fun event(event: Event, advert: AdvertIdentifiable?)
    fun event(name: String, identifiable: AdvertIdentifiable?)
    fun event(name: String, advertId: String?, youlaId: String?)
}
