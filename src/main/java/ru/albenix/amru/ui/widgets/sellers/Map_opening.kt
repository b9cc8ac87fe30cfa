/*
 * Opens an external map screen for an advert through a custom intent action that carries the
 * address, a pin flag and the coordinates; if no activity handles it, a toast is shown instead.
 */
package ru.albenix.amru.ui.widgets.sellers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import ru.am.kutils.set
import ru.albenix.amru.model.Advert
import ru.albenix.amru.utils.showToast

fun openMap(context: Context, advert: Advert) {
    try {
        val mapIntent = createMapIntent(advert)
        context.startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        showToast("ACTION: action_watch_location")
    }

}

private fun createMapIntent(advert: Advert): Intent {
    val intent = Intent("com.selmetec.youla.action_watch_location")
    intent["com.selmetec.youla.key_location_description"] = advert.contacts?.fullAddress
    intent["com.selmetec.youla.key_show_pin"] = !advert.isSellerIndividual()
    // Coordinates are added only when at least one of them is nonzero, so (0, 0) is treated as
    // having no location.
    if (advert.lat != 0f || advert.lng != 0f) {
        intent["com.selmetec.youla.key_location_lat"] = advert.lat
        intent["com.selmetec.youla.key_location_lng"] = advert.lng
    }
    return intent
}
