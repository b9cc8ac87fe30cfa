/*
 * Declares the promotions screen's navigation: server-supplied JSON actions, support URLs, and
 * promo code entry launched for a result.
 */
package com.selmetec.youla.promociones.delegate

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface PromocionesIntentDelegate {

    fun openFromJson(action: JSONObject)

    fun openSupport(context: Context, url: String)

    fun openEnterPromoCodeScreen(activity: Activity, requestCode: Int)
}
