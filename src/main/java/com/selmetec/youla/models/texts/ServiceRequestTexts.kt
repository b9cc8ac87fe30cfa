/*
 * Holds a service request banner's title and description, parsed from JSON and parcelable.
 */
package com.selmetec.youla.models.texts

import com.selmetec.youla.texts.api.data.model.BaseTexts
import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceRequestTexts(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""

) : BaseTexts<ServiceRequestTexts>(), Parcelable {

    /**
     * Builds the result only from string resources, so values parsed from JSON never carry into
     * it. Both fields are always the bundled banner texts.
     */
    override fun ensurePlaceholders(resources: Resources): ServiceRequestTexts {
        return ServiceRequestTexts(
                resources.getString(R.string.service_request_banner_title),
                resources.getString(R.string.service_request_banner_description)
        )
    }
}
