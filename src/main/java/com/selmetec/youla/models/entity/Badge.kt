package com.selmetec.youla.models.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The status badge of a product tile as the server and the product table carry it: a text and
 * its colours as colour strings. [cd] is the text read out for accessibility.
 */
@Parcelize
data class Badge @JvmOverloads constructor(
    @SerializedName("title")
    val text: String? = null,
    @SerializedName("color_text")
    val textColor: String? = null,
    @SerializedName("color_background")
    val backgroundColor: String? = null,
    val cd: String? = null,
    val showDistanceOnTheMap: Boolean = false,
    val deliveryBadge: Boolean = false
) : Parcelable {

    val title: String?
        get() = text

    /**
     * A badge without text shows nothing.
     */
    fun isEmpty(): Boolean = text.isNullOrEmpty()
}
