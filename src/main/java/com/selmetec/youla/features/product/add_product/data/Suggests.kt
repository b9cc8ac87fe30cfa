/*
 * Suggestion data sits under the JSON key data as a map with string keys. Each Field may carry
 * values to fill in and values to suggest, both lists of numeric ids. Every class is Parcelable
 * through Parcelize.
 */
package com.selmetec.youla.features.product.add_product.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Suggests(
    @SerializedName("data")
    val fields: Map<String, Field>
) : Parcelable {
    @Parcelize
    class Field(
        @SerializedName("fill")
        val fill: Fill?,
        @SerializedName("suggest")
        val suggest: Suggest?
    ) : Parcelable {
        @Parcelize
        class Fill(
            @SerializedName("values")
            val values: List<Value>
        ) : Parcelable

        @Parcelize
        class Suggest(
            @SerializedName("values")
            val values: List<Value>
        ) : Parcelable

        /**
         * Only the numeric id is read from each value.
         */
        @Parcelize
        class Value(
            @SerializedName("id")
            val id: Long
        ) : Parcelable
    }
}
