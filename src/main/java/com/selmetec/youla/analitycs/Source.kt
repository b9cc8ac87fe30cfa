/*
 * Describes where a user action came from, as a required screen plus an optional control and id,
 * and lets it be passed in a Parcel. getAsJsonObject turns it into JSON with lowercase names.
 * writeToParcel and CREATOR must write and read the same fields in the same order. Both forms use
 * only enum names, never ordinals, so reordering constants changes neither.
 */
package com.selmetec.youla.analitycs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

@Keep
class Source(val screen: Screen,
             private val control: Control? = null,
             private val id: String? = null) : Parcelable {

    /**
     * A screen alone, with no control and no id.
     */
    constructor(screen: Screen) : this(screen, null, null)

    enum class Screen {
        BUNDLE,
        CALL,
        CAROUSEL_FEED,
        CAROUSEL_PREVIEW,
        CHAT,
        CHAT_LIST,
        DEEPLINK,
        DISPUTE,
        FAVOURITES,
        FULL_SCREEN_PRODUCT,
        MAIN,
        MAP,
        ORDER,
        PRODUCT,
        PRODUCT_ACTIVE,
        PUSH,
        SEARCH,
        SIMILARS,
        STORY,
        SUBSCRIPTIONS,
        WEBVIEW,
        FACE_VERIFICATION_PRIVACY_POLICY,
        DEFAULT,
        ACTIVE_SELLER,
        VAS_LOTTERY,
        PROMO_CODE_LIST,
        MAIN_POPUP,
        NEED_FACE_VERIFICATION,
        // Screens the feed, filter, push-list and search callers of this Source name.
        ALL_FILTERS,
        CREATE,
        MASTER_CAROUSEL,
        PERSONAL_SEARCH,
        PUSH_SIMILAR_PRODUCTS,
        RECOMMENDED_LIST,
        RESUME,
        STORES,
        SUGGESTS;

        // Lowercases the enum name with Locale.ROOT so the result does not depend on the device
        // locale; CAROUSEL_FEED becomes carousel_feed.
        val asString: String
            get() = this.toString().lowercase(Locale.ROOT)
    }

    enum class Control {
        BOTTOM_SHEET,
        CALL_BUTTON,
        CHAT_ICON,
        CHAT_ITEM,
        IMAGE,
        MESSAGE,
        PRODUCT_CARD,
        RETRY,
        SEND_BUTTON,
        WRITE_BUTTON;

        /**
         * Uses the same lowercasing as Screen.asString; for example, CALL_BUTTON gives
         * call_button.
         */
        fun getAsString(): String {
            return this.toString().lowercase(Locale.ROOT)
        }
    }

    @Throws(JSONException::class)
    fun getAsJsonObject(): JSONObject {
        val obj = JSONObject()
        obj.put("screen", screen.asString)
        obj.putOpt("control", control?.getAsString())
        obj.putOpt("id", id)
        return obj
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The layout is the screen name, then an int flag of 1 or 0 for control, then the control
        // name only when the flag is 1, then id, which may be null.
        dest.writeString(screen.name)
        if (control != null) {
            dest.writeInt(1)
            dest.writeString(control.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(id)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
            override fun createFromParcel(`in`: Parcel): Source {
                // Reads in the order writeToParcel wrote, and valueOf throws if a stored name no
                // longer matches a constant.
                val screen = Screen.valueOf(`in`.readString()!!)
                val hasControl = `in`.readInt() != 0
                val control = if (hasControl) {
                    Control.valueOf(`in`.readString()!!)
                } else {
                    null
                }
                val id = `in`.readString()
                return Source(screen, control, id)
            }

            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }
        }
    }
}
