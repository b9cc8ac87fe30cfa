/*
 * Defines an action that passes 6 to YAction and opens a user by id or slug, carrying analytics
 * JSON and a close-screen flag. Instances come from Builder, which stores id and slug in a
 * two-slot array and requires at least one of them before build calls the private constructor.
 * That constructor also hands the source to the base via withSourceAction. Parceling writes the
 * four fields after the base state, with JSON as a string and the flag as an int, and the parcel
 * constructor reads them back in the same order.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.base.utils.ktx.toBoolean
import com.selmetec.youla.base.utils.ktx.toInt
import org.json.JSONObject

class UserAction : YAction {

    private constructor(parcel: Parcel) : super(parcel) {
        userId = parcel.readString()
        slug = parcel.readString()
        // The JSON is parceled as its string form, so it is parsed again here and the non-null
        // assertion matches that always-written string.
        analyticsJson = JSONObject(parcel.readString()!!)
        // Reverses the toInt used in writeToParcel.
        isCloseCurrentScreen = parcel.readInt().toBoolean()
    }

    val userId: String?
    val slug: String?
    var analyticsJson: JSONObject
    val isCloseCurrentScreen: Boolean

    private constructor(
        userId: String?,
        slug: String?,
        analyticsJson: JSONObject,
        source: Int,
        closeCurrentScreen: Boolean
    ) : super(6) {
        this.userId = userId
        this.slug = slug
        this.analyticsJson = analyticsJson
        this.isCloseCurrentScreen = closeCurrentScreen
        withSourceAction(source)
    }

    override fun isValidParams(): Boolean {
        // Valid when at least one of the two values has a non-whitespace character; for example,
        // id "  " with no slug passes Builder's emptiness check but fails here.
        return !userId.isNullOrBlank() || !slug.isNullOrBlank()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        with(dest) {
            writeString(userId)
            writeString(slug)
            writeString(analyticsJson.toString())
            writeInt(isCloseCurrentScreen.toInt())
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserAction> {
        override fun createFromParcel(parcel: Parcel): UserAction {
            return UserAction(parcel)
        }

        override fun newArray(size: Int): Array<UserAction?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {

        /**
         * Index 0 holds the id and index 1 the slug.
         */
        private val idAndSlug = arrayOfNulls<String>(2)
        private var analyticsJson: JSONObject = JSONObject()
        private var source: Int = 0
        private var closeCurrentScreen: Boolean = false

        fun id(id: String) = apply {
            idAndSlug[0] = id
        }

        fun slug(slug: String) = apply {
            idAndSlug[1] = slug
        }

        fun source(source: Int) = apply {
            this.source = source
        }

        /**
         * Resets any earlier source call, so order matters: source(5).asLocal() leaves 0, but
         * asLocal().source(5) leaves 5.
         */
        fun asLocal() = apply {
            source = 0
        }

        fun analyticsJson(analyticsJson: JSONObject) = apply {
            this.analyticsJson = analyticsJson
        }

        fun closeCurrentScreen(closeCurrentScreen: Boolean) = apply {
            this.closeCurrentScreen = closeCurrentScreen
        }

        fun build(): UserAction {
            // Throws IllegalArgumentException when both id and slug are null or empty.
            require(!idAndSlug[0].isNullOrEmpty() || !idAndSlug[1].isNullOrEmpty()) {
                "Empty UserAction parameters"
            }
            return UserAction(idAndSlug[0], idAndSlug[1], analyticsJson, source, closeCurrentScreen)
        }
    }
}
