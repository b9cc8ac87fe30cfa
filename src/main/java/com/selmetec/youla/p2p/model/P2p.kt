/*
 * Models a call payload that Gson fills through the snake_case keys in SerializedName, made
 * Parcelable by Parcelize so it can pass through Android bundles. The nested Caller, Product and
 * Owner classes follow the JSON nesting.
 */
package com.selmetec.youla.p2p.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class P2p(
        @SerializedName(value = "video_available")
        val isVideoAvailable: Boolean,
        @SerializedName(value = "caller")
        val caller: Caller,
        @SerializedName(value = "product")
        val product: Product,
        @SerializedName(value = "p2p_call_rating_needed")
        val isP2pCallRatingNeeded: Boolean
) : Parcelable {
    /**
     * Image and phone are nullable, so the JSON may omit them, while id and name are declared
     * non-null.
     */
    @Parcelize
    data class Caller(
            @SerializedName(value = "id")
            val id: String,
            @SerializedName(value = "name")
            val name: String,
            @SerializedName(value = "image")
            val image: String?,
            @SerializedName(value = "phone")
            val phone: String?
    ) : Parcelable

    /**
     * Owner is read from a nested object under the owner key and holds only its id.
     */
    @Parcelize
    data class Product(
            @SerializedName(value = "owner")
            val owner: Owner,
            @SerializedName(value = "id")
            val id: String,
            @SerializedName(value = "name")
            val name: String,
            @SerializedName(value = "image")
            val image: String?
    ) : Parcelable {
        @Parcelize
        data class Owner(
                @SerializedName(value = "id")
                val id: String
        ) : Parcelable
    }
}
