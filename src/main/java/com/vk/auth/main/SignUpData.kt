/*
 * Holds the sign-up profile fields and writes them to, and rebuilds them from, the project's
 * Serializer stream. serializeTo and createFromSerializer must handle the fields in the same
 * order: phone, gender, birthday, avatar. Otherwise each later field is read from the wrong slot.
 */
package com.vk.auth.main

import android.net.Uri
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.VkGender
import com.vk.superapp.multiaccount.api.SimpleDate
import java.util.Locale

data class SignUpData(
    val phone: String?,
    val gender: VkGender,
    val birthday: SimpleDate?,
    val avatarUri: Uri?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(phone)
        // Gender is stored as its value string, not its constant name, and is matched back to a
        // constant on read.
        s.writeString(gender.value)
        s.writeParcelable(birthday)
        s.writeParcelable(avatarUri)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<SignUpData> = object : Serializer.Creator<SignUpData> {
            override fun createFromSerializer(s: Serializer): SignUpData {
                return SignUpData(
                    phone = s.readString(),
                    // Unknown or missing values fall back to UNDEFINED
                    gender = s.readString()?.let { value ->
                        try {
                            // Locale.US keeps the uppercasing independent of the device locale;
                            // Turkish rules, for example, would turn i into a dotted capital and
                            // miss the constant name.
                            enumValueOf<VkGender>(value.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: VkGender.UNDEFINED,
                    birthday = s.readParcelable(SimpleDate::class.java.classLoader),
                    avatarUri = s.readParcelable(Uri::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SignUpData?> = arrayOfNulls(size)
        }
    }
}
