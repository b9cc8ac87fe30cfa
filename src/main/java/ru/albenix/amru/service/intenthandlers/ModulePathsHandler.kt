/*
 * Turns an intent's "path" extra into in-app navigation, mostly by replacing the root fragment
 * through the shared Navigation. process picks a screen from the path value and returns true only
 * for a recognised value. openAdvert handles the "advert" case: it passes the ids to the detail
 * screen and, when a "model" extra exists, also passes a partly filled Advert built from other
 * extras.
 */
package ru.albenix.amru.service.intenthandlers

import android.content.Context
import android.content.Intent

import ru.am.models.GeoLocation
import ru.am.navigation.Navigation
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.PhotoCar
import ru.albenix.amru.model.PriceUnit
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.ui.fragments.FirstStepAdvertEditingFragment
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailFragment
import ru.albenix.amru.ui.fragments.manipulation.openAddAdvertFragment
import ru.albenix.amru.ui.fragments.profile.ProfileFragment
import ru.albenix.amru.ui.fragments.serp.SearchResultsFragment
import ru.albenix.amru.utils.Convert

class ModulePathsHandler(private val navigation: Navigation, private val context: Context) : IntentHandler {

    override fun process(intent: Intent): Boolean {
        var processed = true
        // A missing "path" extra returns false at once, so no navigation happens and the caller
        // sees the intent as unhandled.
        when (intent.getStringExtra("path") ?: return false) {
            "advert" -> openAdvert(intent)
            "serp" -> navigation.newRootFragment(SearchResultsFragment()
                .setLocation(GeoLocation()))
            "filter" -> navigation.newRootFragment(SearchResultsFragment()
                .autoOpenFilter(GeoLocation()))
            "profile" -> navigation.newRootFragment(ProfileFragment())
            "publication" -> openAddAdvertFragment(context, navigation)
            "edit_advert" -> navigation.newRootFragment(FirstStepAdvertEditingFragment().apply {
                // advertId may be null when the extra is absent; it is assigned as is.
                advertId = intent.getStringExtra("advertId")
                advertOptions = AdvertOptionsSource.standard()
            })
            else -> processed = false
        }
        // false here means the path value matched none of the cases above.
        return processed
    }

    private fun openAdvert(intent: Intent) {
        val youlaId = intent.getStringExtra("youlaId")
        val advertId = intent.getStringExtra("advertId")
        navigation.newRootFragment(
            AdvertDetailFragment().also {
                it.argYoulaId = youlaId
                it.argAdvertId = advertId

                // The Advert prefill is built only when a "model" extra exists; otherwise the
                // fragment gets just the two ids.
                if (intent.hasExtra("model")) {
                    val advert = Advert()
                    advert.youlaId = youlaId
                    advert.model = intent.getStringExtra("model")
                    val price: String?
                    price = intent.getStringExtra("price")
                    if (price != null) {
                        // toLong only checks the digits-only string; if it throws, for example on
                        // an empty result or more than 19 digits, the catch swallows it and prices
                        // stays unset.
                        try {
                            val cleanPrice = Convert.cutAllButDigits(price)
                            // only accept prices that parse as a number
                            cleanPrice.toLong()
                            advert.prices = PriceUnit(cleanPrice)
                        } catch (ignore: Throwable) {
                        }
                    }
                    // Absent coordinates default to 0f; the longitude extra is read under the key
                    // "lon".
                    advert.lat = intent.getFloatExtra("lat", 0f)
                    advert.lng = intent.getFloatExtra("lon", 0f)
                    val photoUrl = intent.getStringExtra("photoUrl")
                    // The single URL fills all six PhotoCar slots.
                    if (photoUrl != null){
                        advert.photos = arrayListOf(PhotoCar(
                            photoUrl,
                            photoUrl,
                            photoUrl,
                            photoUrl,
                            photoUrl,
                            photoUrl
                        ))
                    }
                    it.carBundle = advert
                }
            }
        )
    }
}
