/*
 * Parcelable pair of privacy policy and terms strings. parse reads both with getString, so a
 * missing key throws JSONException rather than leaving null.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class WebPolicies(
    val privacyPolicy: String? = null,
    val terms: String? = null
) : Parcelable {
    companion object {
        fun parse(json: JSONObject): WebPolicies {
            return WebPolicies(
                privacyPolicy = json.getString("privacy_policy"),
                terms = json.getString("terms")
            )
        }
    }
}
