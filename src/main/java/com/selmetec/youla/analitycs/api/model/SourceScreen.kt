/*
 * An older enum of analytics screen labels, where each constant carries the lowercase string sent
 * in place of its name. It implements Parcelable by hand, writing only the ordinal and reading it
 * back through CREATOR, so the writer and the reader must see the same constant order.
 */
package com.selmetec.youla.analitycs.api.model

import android.os.Parcel
import android.os.Parcelable

@Deprecated(
    message = "use [Source.Screen]",
)
/**
 * Labels are not unique and do not always follow the name. SUBSCRIBERS and SUBSCRIBES both carry
 * "subscribes", and FAVORITE_TAB carries "favourite_tabbar", so a label cannot be mapped back to
 * one constant.
 */
enum class SourceScreen(val label: String) : Parcelable {
    IGNORED(""),
    DEFAULT("default"),
    MAIN_POPUP("main_popup"),
    PROFILE_POPUP("profile_popup"),
    PUSH("push"),
    DEEPLINK("deeplink"),
    WEBVIEW("webview"),
    WEBVIEW_POST("webview_post"),
    POPUP("popup"),
    DISCOUNT_MANAGER("discount_manager"),
    PRODUCT("product"),
    PROFILE("profile"),
    FAVORITES("favourites"),
    MAIN("main"),
    PAYMENTS_LIST("payments_list"),
    MY_OPERATIONS("my_operations"),
    BONUSES_COUNT("bonuses_count"),
    ADD("add"),
    PRESS_CHAT("press_chat"),
    OPTIONS("options"),
    BONUSES_INFO("bonuses_info"),
    PROFILE_SETTINGS("profile_settings"),
    ORDER("order"),
    BUNDLE("bundle"),
    PROMOCODE_ACTIVATE("promocode_activate"),
    NOTIFICATION("notification"),
    MENU("menu"),
    TITLE_BLOCK("title_block"),
    BUTTON("button"),
    CAROUSEL_PRODUCTS_BLOCK("carousel_products_block"),
    ALL_CAROUSEL_PRODUCTS_PAGE("all_carousel_products_page"),
    ORDER_CHANGE_CARD("order_change_card"),
    OTHER_SELLER_PRODUCTS("other_seller_products"),
    CHAT_SIMILAR("chat_similar"),
    WELCOME("welcome"),
    OPEN("open"),
    LOGOUT("logout"),
    RECOMMENDED_SELLERS("recommended_sellers"),
    MASTER_CAROUSEL("master_carousel"),
    STORE_SELLERS_CAROUSEL("store_sellers_carousel"),
    PROMO_CREATE("promo_create"),
    PROMO_CREATE_SOLD_YOULA("promo_create_sold_youla"),
    PROMO_CREATE_SOLD_NOT_YOULA("promo_create_sold_not_youla"),
    PROMO_CREATE_NEW_AD("promo_create_new_ad"),
    FOLLOWERS("followers"),
    SUBSCRIBERS("subscribes"),
    RATINGS("ratings"),
    CHAT("chat"),
    PORTFOLIO("portfolio"),
    SIMILARS_PRODUCTS_BUNDLE_TOP("similar_product_bundle_top"),
    PROMO_CODE_LIST("promocode_list"),
    CALL_SETTINGS("call_settings"),
    CALL_SETTING_CLICK("call_setting_click"),
    CALL_SETTING_CLICK_FROM_PRODUCT("call_setting_click_from_product"),
    PRODUCT_CREATE("product_create"),
    PRODUCT_DELETE("product_delete"),
    FAVORITE_TAB("favourite_tabbar"),
    PRESS_CALL("press_call"),
    PRESS_FAVOURITE("press_favourite"),
    SEARCH("search"),
    VK_VERIFICATION("vk_verification"),
    STORE("store"),
    SIMILAR("similar"),
    SUBSCRIBES("subscribes"),
    SUBSCRIBE("subscribe"),
    PERSONAL_SEARCH("personal_search"),
    PUSH_SIMILAR("push_similar"),
    RECOMMENDED_LIST("recommended_list"),
    CHAT_LIST("chat_list"),
    EMAIL("email"),
    VAS("vas"),
    SAFE_DEAL("safe_deal"),
    USR_CLAIM("usr_claim"),
    USR_BLOCK("usr_block"),
    CHATS_TABBAR("chats_tabbar"),
    CV_RESPOND("cv_respond"),
    STORES("stores"),
    OPERATION_HISTORY("operation_history"),
    RECOMMENDED_PRODUCTS("recommended_products"),
    PRODUCT_CLAIM("product_claim"),
    PROFILE_VERIFICATION("profile_verification");

    /**
     * No file descriptors are written, so the returned flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the ordinal is written, so inserting, removing or reordering constants changes what a
     * stored or in-flight parcel decodes to.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(ordinal)

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<SourceScreen> {

        // Indexes the constant array by the stored ordinal, so 4 reads back as PUSH. A number
        // outside the range throws ArrayIndexOutOfBoundsException.
        override fun createFromParcel(parcel: Parcel): SourceScreen =
            values()[parcel.readInt()]

        // Array slots start as null for the framework to fill.
        override fun newArray(size: Int): Array<SourceScreen?> = arrayOfNulls(size)
    }
}
