/*
 * Holds two tooltip strings read from the JSON keys favorite and follow. ensurePlaceholders
 * returns a copy in which each field is passed to getPlaceHolder together with its matching string
 * resource.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TooltipTexts(
    @SerializedName("favorite")
    var favorite: String = "",
    @SerializedName("follow")
    var follow: String = ""
) : BaseTexts<TooltipTexts>(), Parcelable {

    /**
     * copy leaves this instance unchanged and returns a new one, even though both fields are var.
     */
    override fun ensurePlaceholders(resources: Resources): TooltipTexts = copy(
        favorite = favorite.getPlaceHolder(resources.getString(R.string.texts_favorite)),
        follow = follow.getPlaceHolder(resources.getString(R.string.texts_follow))
    )

}
