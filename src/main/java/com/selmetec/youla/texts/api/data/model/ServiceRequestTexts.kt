/*
 * Holds a service request banner's title and description, parsed by Gson.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * As a plain class, it gets no generated equals or copy.
 */
@Parcelize
class ServiceRequestTexts(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""
) : BaseTexts<ServiceRequestTexts>(), Parcelable {

    /**
     * Drops the parsed values and returns a new instance with both texts taken from string
     * resources.
     */
    override fun ensurePlaceholders(resources: Resources) = ServiceRequestTexts(
        resources.getString(R.string.service_request_banner_title),
        resources.getString(R.string.service_request_banner_description)
    )
}
