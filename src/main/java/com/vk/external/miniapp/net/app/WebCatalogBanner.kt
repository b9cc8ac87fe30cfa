/*
 * Builds a parcelable catalog banner from a JSON object. Three colors are read as hex strings
 * without the leading hash, and the background image URL is taken from the largest banner size
 * found under images. Parsing never throws: a bad color falls back to transparent, and any other
 * failure yields null.
 */
package com.vk.external.miniapp.net.app

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * Баннер в каталоге приложений.
 */
@Parcelize
data class WebCatalogBanner(
    val backgroundColor: Int,
    val titleColor: Int,
    val descriptionColor: Int,
    val description: String,
    val backgroundImageUrl: String?
) : Parcelable {
    companion object {

        /**
         * Prefixes # and passes the value to Color.parseColor, so "FF0000" becomes opaque red. A
         * missing key or an unparsable value gives Color.TRANSPARENT instead of an exception.
         */
        private fun parseHexColor(json: JSONObject, key:String) : Int {
            return try {
                Color.parseColor("#" + json.getString(key))
            } catch (e: Throwable) {
                Color.TRANSPARENT
            }
        }
        @JvmStatic fun parse(json:JSONObject?) : WebCatalogBanner? {
            if(json == null){
                return null
            }
            return try{
                val backgroundColor = parseHexColor( json, "background_color")
                val titleColor      = parseHexColor( json, "title_color")
                val descriptionColor= parseHexColor(json, "description_color" )
                val description      = json.optString("description")
                var backgroundImageUrl:String? = null
                val images = json.optJSONObject("images")
                if( images != null) {
                    try {
                        // Tries banner_960, then banner_480, then banner_240. The null fallback
                        // stops a missing key from turning into an empty string, so the next size
                        // is tried.
                        backgroundImageUrl = images.optString("banner_960", null)
                        if(backgroundImageUrl == null) backgroundImageUrl = images.optString("banner_480", null)
                        if(backgroundImageUrl == null) backgroundImageUrl = images.optString("banner_240", null)
                    } catch ( err:JSONException ) {
                        backgroundImageUrl = null
                    }
                }
                return WebCatalogBanner(backgroundColor, titleColor, descriptionColor, description, backgroundImageUrl)
            }catch( err:Throwable ){
                null
            }
        }

    }
}
