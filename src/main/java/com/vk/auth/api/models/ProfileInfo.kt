/*
 * Describes a user profile built from either a JSON reply or an Android Parcel, with value
 * equality over its four constructor fields. parse maps the JSON keys, while writeToParcel and
 * CREATOR must keep the same field order, with the boolean stored as an int.
 */
package com.vk.auth.api.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class ProfileInfo(
        val firstName: String,
        val lastName: String,
        val has2FA: Boolean,
        val avatar: String?
) : Parcelable {

    /**
     * Computed once at construction and left out of equals and hashCode; an empty lastName leaves
     * a trailing space, e.g. "Ann ".
     */
    val fullName = "$firstName $lastName"

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(lastName)
        // The flag travels as 1 or 0; createFromParcel treats any nonzero int as true.
        writeInt(if (has2FA) 1 else 0)
        writeString(avatar)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfileInfo) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (has2FA != other.has2FA) return false
        if (avatar != other.avatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (if (has2FA) 1 else 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileInfo(firstName=$firstName, lastName=$lastName, has2FA=$has2FA, avatar=$avatar)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileInfo> {
            override fun createFromParcel(parcel: Parcel): ProfileInfo {
                return with(parcel) {
                    // A null first or last name in the parcel throws here.
                    val firstName = readString()!!
                    val lastName = readString()!!
                    val has2FA = readInt() != 0
                    val avatar = readString()
                    ProfileInfo(firstName, lastName, has2FA, avatar)
                }
            }

            override fun newArray(size: Int): Array<ProfileInfo?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun parse(json: JSONObject): ProfileInfo {
            // first_name is required and throws JSONException if absent; the other keys fall back
            // to an empty string, false or null.
            val firstName = json.getString("first_name")
            val lastName = json.optString("last_name")
            val has2FA = json.optBoolean("has_2fa")
            val avatar = json.optString("photo_200", null)
            return ProfileInfo(firstName, lastName, has2FA, avatar)
        }
    }
}
