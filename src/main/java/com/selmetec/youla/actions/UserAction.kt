/*
 * Action with fixed code 6 that targets a user by id, slug or both, and carries analytics JSON.
 * The Builder requires at least one of id or slug before it calls the private constructor.
 * Parcelling writes the three values after the base data, with the JSON stored as text.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class UserAction : YAction {
    val userId: String?
    val slug: String?
    var analyticsJson: JSONObject

    private constructor(userId: String?, slug: String?, analyticsJson: JSONObject, source: Int) : super(6) {
        this.userId = userId
        this.slug = slug
        this.analyticsJson = analyticsJson
        withSourceAction(source)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(userId)
        dest.writeString(slug)
        dest.writeString(analyticsJson.toString())
    }

    /**
     * True when either value has non-whitespace text; an id of " " passes build(), which only
     * checks for empty, yet fails here.
     */
    override fun isValidParams(): Boolean {
        return !userId.isNullOrBlank() || !slug.isNullOrBlank()
    }

    override fun describeContents(): Int = 0

    private constructor(parcel: Parcel) : super(parcel) {
        userId = parcel.readString()
        slug = parcel.readString()
        // The text written by writeToParcel is parsed into a new JSONObject.
        analyticsJson = JSONObject(parcel.readString())
    }

    companion object CREATOR : Parcelable.Creator<UserAction> {
        override fun createFromParcel(parcel: Parcel): UserAction =
            UserAction(parcel)

        override fun newArray(size: Int): Array<UserAction?> = arrayOfNulls(size)
    }

    class Builder {
        private var source: Int = 0
        /**
         * Index 0 holds the id and index 1 the slug; later calls overwrite earlier ones.
         */
        private val args = arrayOf<String?>(null, null)
        private var analyticsJson: JSONObject = JSONObject()

        fun asLocal(): Builder {
            // 0 is also the default, so asLocal only undoes an earlier source() call.
            this.source = 0
            return this
        }

        fun source(source: Int): Builder {
            this.source = source
            return this
        }

        fun id(id: String): Builder {
            args[0] = id
            return this
        }

        fun slug(slug: String): Builder {
            args[1] = slug
            return this
        }

        fun analyticsJson(analyticsJson: JSONObject): Builder {
            this.analyticsJson = analyticsJson
            return this
        }

        fun build(): UserAction {
            if (args[0].isNullOrEmpty() && args[1].isNullOrEmpty()) {
                throw IllegalArgumentException("Empty UserAction parameters")
            }
            return UserAction(args[0], args[1], analyticsJson, source)
        }
    }
}
