// Stand-in for the VK API SDK's com.vk.api.sdk.auth.UtilityTokens (the maker's own SDK): extra per-service tokens of a session.
package com.vk.api.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels the tokens as a count followed by each apiName and value pair; reading turns null
 * strings into empty ones.
 */
data class UtilityTokens(val tokens: List<UtilityToken>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tokens.size)
        tokens.forEach {
            dest.writeString(it.apiName)
            dest.writeString(it.value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic
        val empty: UtilityTokens = UtilityTokens(emptyList())

        @JvmField
        val CREATOR = object : Parcelable.Creator<UtilityTokens> {
            override fun createFromParcel(source: Parcel): UtilityTokens =
                UtilityTokens(List(source.readInt()) { UtilityToken(source.readString().orEmpty(), source.readString().orEmpty()) })

            override fun newArray(size: Int): Array<UtilityTokens?> = arrayOfNulls(size)
        }
    }
}
