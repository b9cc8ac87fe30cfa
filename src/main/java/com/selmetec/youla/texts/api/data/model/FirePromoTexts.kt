/*
 * Carries a promo title and description parsed by Gson, both empty by default, and is Parcelable
 * so it can be passed between screens.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirePromoTexts(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""
) : BaseTexts<FirePromoTexts>(), Parcelable {

    /**
     * Builds a new instance from the two resource strings without looking at the current title or
     * description.
     */
    override fun ensurePlaceholders(resources: Resources): FirePromoTexts {
        return FirePromoTexts(
            title = resources.getString(R.string.fire_promo_title),
            description = resources.getString(R.string.fire_promo_message)
        )
    }
}
