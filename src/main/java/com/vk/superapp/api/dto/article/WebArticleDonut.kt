/*
 * Holds an article's donut flag and an optional placeholder, built from JSON by the CREATOR parse
 * functions or from a Parcel. WebArticleDonut.parse passes the placeholder object to
 * Placeholder.parse, which passes its button object to WebLinkButton.parse, so an exception there
 * propagates up. Each class reads its Parcel fields in the same fixed order it writes them.
 */
package com.vk.superapp.api.dto.article

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

open class WebArticleDonut(

    open val isDonut: Boolean,

    open val placeholder: Placeholder?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a nonzero byte means true, and
     * a written null placeholder reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Placeholder::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isDonut) 1 else 0)
        parcel.writeParcelable(placeholder, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    open class Placeholder(

        open val text: String?,

        open val description: String?,

        open val button: WebLinkButton?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(WebLinkButton::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(description)
            parcel.writeParcelable(button, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Placeholder> {
            override fun createFromParcel(parcel: Parcel): Placeholder {
                return Placeholder(parcel)
            }

            override fun newArray(size: Int): Array<Placeholder?> {
                return arrayOfNulls(size)
            }

            /**
             * optString yields an empty string for a missing text or description, so parsed
             * placeholders never hold null there; button stays null unless a button object is
             * present.
             */
            fun parse(placeholderJson: JSONObject): Placeholder {
                val text = placeholderJson.optString("text")
                val description = placeholderJson.optString("description")
                val buttonJson = placeholderJson.optJSONObject("button")
                val button = buttonJson?.let(WebLinkButton.CREATOR::parse)
                return Placeholder(text, description, button)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WebArticleDonut> {
        override fun createFromParcel(parcel: Parcel): WebArticleDonut {
            return WebArticleDonut(parcel)
        }

        override fun newArray(size: Int): Array<WebArticleDonut?> {
            return arrayOfNulls(size)
        }

        fun parse(webArticleDonutJson: JSONObject): WebArticleDonut {
            // A missing is_donut parses as false; a missing or non-object placeholder leaves
            // placeholder null.
            val isDonut = webArticleDonutJson.optBoolean("is_donut")
            val placeholderJson = webArticleDonutJson.optJSONObject("placeholder")
            val placeholder = placeholderJson?.let(Placeholder.CREATOR::parse)

            return WebArticleDonut(isDonut, placeholder)
        }
    }
}
