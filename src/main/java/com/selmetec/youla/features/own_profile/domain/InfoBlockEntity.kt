/*
 * Holds the data for one profile info block, passed between Android components as a Parcelable
 * that Parcelize generates.
 */
package com.selmetec.youla.features.own_profile.domain

import android.os.Parcelable
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class InfoBlockEntity(
        val id: String,
        val title: String?,
        val text: String?,
        private val actionJson: String,
        val imageUrl: String?,
        val isCancelable: Boolean,
        val pixelsShow: List<String>,
        val pixelsClick: List<String>,
        val adChoices: RbAdvertisement.AdChoices?,
        val buttonText: String? = null
) : Parcelable{
    /**
     * Parses actionJson again on every read and returns a new object each time, so malformed JSON
     * throws JSONException when this is read rather than at construction.
     */
    val action: JSONObject
    get() = JSONObject(actionJson)
}
