/*
 * Describes where an analytics action came from: a required screen plus an optional control, id
 * and extra text, passed between components as a Parcelable. Derived properties turn it into a
 * legacy numeric referrer code, a main-screen flag, or a JSON object whose values are lowercase
 * enum names.
 */
package com.selmetec.youla.analitycs.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

@Parcelize
@Keep
data class Source @JvmOverloads constructor(
        val screen: Screen,
        val control: Control? = null,
        val id: String? = null,
        val screenExtras: String? = null,
) : Parcelable {

    /**
     * Maps sixteen screens to fixed codes. Every other screen, such as PROFILE or DEFAULT, falls
     * to 0, so a 0 cannot tell those screens apart.
     */
    val referrerCodeCompat: Int
        get() = when(screen) {
            Screen.MAIN -> 1
            Screen.SEARCH -> 2
            Screen.FAVOURITES -> 3
            Screen.SIMILARS -> 4
            Screen.PRODUCT_ACTIVE -> 8
            Screen.BUNDLE -> 10
            Screen.CHAT -> 12
            Screen.ORDER -> 13
            Screen.PUSH -> 14
            Screen.MAP -> 15
            Screen.DEEPLINK -> 19
            Screen.WEBVIEW -> 20
            Screen.CAROUSEL_PREVIEW -> 23
            Screen.CAROUSEL_FEED -> 24
            Screen.SUBSCRIPTIONS -> 26
            Screen.PERSONAL_SEARCH -> 34
            else -> 0
        }

    /**
     * True for only five screens. CAROUSEL_PRODUCTS_BLOCK counts here even though it has no
     * referrer code of its own.
     */
    val isMainScreenSource: Boolean
        get() = screen == Screen.MAIN ||
                screen == Screen.SEARCH ||
                screen == Screen.CAROUSEL_FEED ||
                screen == Screen.CAROUSEL_PREVIEW ||
                screen == Screen.CAROUSEL_PRODUCTS_BLOCK

    /**
     * Builds a fresh object on each read. put always writes the screen, while putOpt skips a null
     * control or id, so Source(Screen.MAIN) gives {"screen":"main"}. screenExtras is never
     * included.
     */
    val asJsonObject: JSONObject
        @Throws(JSONException::class)
        get() {
            return JSONObject()
                    .put("screen", screen.asString)
                    .putOpt("control", control?.asString)
                    .putOpt("id", id)
        }

    enum class Screen {
        DEFAULT, BUNDLE, CALL, CAROUSEL_FEED, CAROUSEL_PREVIEW, CAROUSEL_PRODUCTS_BLOCK,
        ALL_CAROUSEL_PRODUCTS_PAGE, RECOMMENDED_LIST, CREATE, CHAT, CHAT_LIST, CHOOSE_CLAIM_TYPE, APP_LINK,
        APP_LINK_SEARCH_ENGINE, DEEPLINK, DISPUTE, FAVOURITES, FULL_SCREEN_PRODUCT,
        INFOBLOCK, MAIN, MAP, ORDER, PRODUCT, PRODUCT_ACTIVE, PRODUCT_SOLD, PRODUCT_ARCHIVE,
        MY_PRODUCT, OPTIONS, PUBLICATION, VK_CONNECT, PROFILE, MY_PROFILE, MY_PUBLIC_PROFILE,
        PUSH, SEARCH, SENDING_CLAIM, SERVICE_REQUEST_BANNER, SIMILARS, SUBSCRIPTIONS, WEBVIEW,
        PROFILE_VERIFICATION_ONBOARDING, VK_BIND_FAILED, VK_BIND_FIND_ANOTHER_VK_USER,
        VK_BIND_VK_USER_BLOCKED_IN_YOULA, CROSSPOSTING_PUBLISH_VK, PRODUCT_UNARCHIVE, STORE,
        PERSONAL_SEARCH, PASSWORD_SCREEN, RESUME, PUSH_SIMILAR_PRODUCTS, MASTER_CAROUSEL,
        STORE_SELLERS_CAROUSEL, ALL_FILTERS, FAST_FILTERS, BOTTOM_SHEET, SUGGESTS,
        PROFILE_SETTINGS, CREATE_PRODUCT, POPUP_BONUSES_ACCRUAL, PROFILE_BONUSES_LINK, BONUSES_INFO,
        PRODUCT_SOURCE, OPTIONS_SOURCE, DELETE_POPUP_SOURCE, POPULAR_ITEM_CAROUSEL, FACE_VERIFICATION_PRIVACY_POLICY;

        /**
         * Lowercases the enum name, for example CAROUSEL_FEED becomes "carousel_feed".
         */
        val asString: String
            get() = toString().lowercase(Locale.ROOT)
    }

    enum class Control {
        BOTTOM_SHEET,
        CALL_BUTTON, CHAT_ICON, CHAT_ITEM, CHOOSE_BUTTON, CLAIM_LINK,
        IMAGE, MESSAGE, PRODUCT_CARD, RETRY, SEND_BUTTON, SHOW_MESSAGE_LINK,
        SUBMIT_BUTTON, WARNING_CLOSE_BUTTON, WARNING_LANDING_LINK, VK_VERIFY_BUTTON,
        WRITE_BUTTON, TRY_AGAIN, PUBLISH_BUTTON, CONTINUE, CONFIRM_BUTTON,
        CLOSE_BUTTON, CATEGORY_BUTTON, ALL_BUTTON;

        /**
         * Lowercases in the same way as Screen.asString, so SEND_BUTTON serializes as
         * "send_button".
         */
        val asString: String
            get() = toString()
                .lowercase(Locale.ROOT)
    }
}
