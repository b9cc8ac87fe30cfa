/*
 * Parcelable record of a company's name, address, inn, support text and policy links, built from
 * JSON by parse.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class WebLegalInfo(
    val companyName: String? = null,
    val legalAddress: String? = null,
    val policies: WebPolicies? = WebPolicies(),
    val inn: String? = null,
    val supportText: String? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun parse(json: JSONObject): WebLegalInfo {
            // Each key is read with getString or getJSONObject, so a missing key throws
            // JSONException instead of keeping the null default.
            return WebLegalInfo(
                companyName = json.getString("company_name"),
                legalAddress = json.getString("legal_address"),
                policies = WebPolicies.parse(json.getJSONObject("policies")),
                inn = json.getString("inn"),
                supportText = json.getString("support_text")
            )
        }
    }
}
