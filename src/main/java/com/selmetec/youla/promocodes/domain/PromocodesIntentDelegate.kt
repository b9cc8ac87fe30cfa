/*
 * Navigation from the promocodes screen: route action JSON, open a support URL, or start promocode
 * entry for a result.
 */
package com.selmetec.youla.promocodes.domain

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface PromocodesIntentDelegate {

    fun openFromJson(action: JSONObject)

    fun openSupport(context: Context, url: String)

    fun openEnterPromocode(activity: Activity, requestCode: Int)
}
