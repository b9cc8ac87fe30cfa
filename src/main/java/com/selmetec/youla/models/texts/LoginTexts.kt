/*
 * Holds the login screen title and description, which Gson fills from their serialized keys with
 * empty defaults, and which is carried as a Parcelable through the nested Creator exposed as
 * CREATOR. ensurePlaceholders keeps any text that arrived and fills only the blanks from
 * resources, and the parcel methods handle the two strings in constructor order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class LoginTexts(
        @SerializedName("login_screen_title")
        val loginTextTitle: String = "",
        @SerializedName("login_screen_description")
        val loginScreenDescription: String = ""
) : BaseTexts<LoginTexts>(), Parcelable {
    /**
     * Fills each empty text with a resource string: the title from auth_in_app and the description
     * from bonus_gift.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): LoginTexts {
        // Example: a title of "" becomes the auth_in_app string, while a non-empty description is
        // kept as is; a whitespace-only text counts as non-empty and is also kept.
        return LoginTexts(
                loginTextTitle.ifEmpty { resourceProvider.getString(R.string.auth_in_app) },
                loginScreenDescription.ifEmpty { resourceProvider.getString(R.string.bonus_gift) }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginTextTitle)
        parcel.writeString(loginScreenDescription)
    }

    class Creator : Parcelable.Creator<LoginTexts> {
        override fun createFromParcel(parcel: Parcel): LoginTexts {
            return LoginTexts(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginTexts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginTexts> = Creator()
    }
}
