/*
 * Gson-decoded text plus a nested Buttons object holding two strings under the keys skip and
 * unpublish; unlike its siblings, it is not Parcelable.
 */
package com.selmetec.youla.messenger.models.entity

import com.google.gson.annotations.SerializedName

class SuggestEntity(
    @SerializedName("buttons") val buttons: Buttons,
    @SerializedName("text") val text: String
) {
    class Buttons(
        @SerializedName("skip") val skip: String,
        @SerializedName("unpublish") val unpublish: String
    )
}
