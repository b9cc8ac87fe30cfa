/*
 * Carries a store's id, title and logo as a parcelable Gson value; each constructor parameter has
 * a default, so callers may leave any of them out.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreLiteEntity(
    @SerializedName(STORE_ID_KEY) val id: String = "",
    @SerializedName(STORE_TITLE_KEY) val title: String? = null,
    @SerializedName(STORE_LOGO_KEY) val logo: ImageEntity? = null
) : Parcelable
