/*
 * Maps analytics source screens to a numeric id and a text label, and lets an entry travel through
 * an Android Parcel. Writing puts the id and then the label. Reading looks the entry up by id
 * through from, then reads the label only to step past it, so the label in the parcel never
 * decides which entry comes back. from is public and static, so code outside the enum can also
 * turn a raw id into an entry.
 */
package com.selmetec.youla.models.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Each entry has a distinct id: -1 and 0 sit apart from the 5100 to 5158 run that the other
 * entries use.
 */
enum class SourceScreen(val id: Int, val label: String) : Parcelable {

    IGNORED			                            (-1,"") ,
    DEFAULT			                            (0, "default"),
    MAIN_POPUP      	                        (5100, "main_popup"),
    PROFILE_POPUP	                            (5101, "profile_popup"),
    PUSH			                            (5102, "push"),
    DEEPLINK		                            (5103, "deeplink"),
    WEBVIEW			                            (5104, "webview"),
    WEBVIEW_POST									(5105, "webview_post"),
    POPUP			                            (5106, "popup"),
    MANAGE_DISCOUNT		                        (5107, "manage_discount"),
    PRODUCT			                            (5108, "product"),
    PROFILE			                            (5109, "profile"),
    MAIN			                            (5110, "main"),
    PAYMENTS_LIST		                        (5111, "payments_list"),
    MY_OPERATIONS									(5112, "my_operations"),
    BONUSES_COUNT									(5113, "bonuses_count"),
    ADD						                        (5114, "add"),
    PRESS_CHAT			                        (5115, "press_chat"),
    OPTIONS				                        (5116, "options"),
    BONUSES_INFO			                    (5117, "bonuses_info"),
    PROFILE_SETTING		                        (5118, "profile_setting"),
    ORDER				                        (5119, "order"),
    BUNDLE				                        (5120, "bundle"),
    PROMOCODE                                    (5121, "promocode"),
    NOTIFICATION                                 (5122, "notification"),
    CLICK                                        (5123, "click"),
    MENU                                         (5124,"menu"),
    TITLE_BLOCK                                  (5125,"title_block"),
    BUTTON                                       (5126, "button"),
    CAROUSEL_PRODUCTS_BLOCK                      (5127, "carousel_products_block"),
    ALL_CAROUSEL_PRODUCTS_PAGE                   (5128, "all_carousel_products_page"),
    ORDER_CHANGE_CARD                            (5129, "order_change_card"),
    OTHER_SELLER_PRODUCTS                        (5130, "other_seller_products"),
    CHAT_SIMILAR                                 (5131, "chat_similar"),
    WELCOME                                 (5132, "welcome"),
    OPEN                                 (5133, "open"),
    LOGOUT(5134, "logout"),
    RECOMMENDED_SELLERS(5135, "recommended_sellers"),
    PROMO_CREATE(5136, "promo_create"),
    PROMO_CREATE_SOLD_YOULA(5137, "promo_create_sold_youla"),
    PROMO_CREATE_SOLD_NOT_YOULA(5138, "promo_create_sold_not_youla"),
    PROMO_CREATE_NEW_AD(5139, "promo_create_new_ad"),
    FOLLOWERS(5140,"followers"),
    SUBSCRIBERS(5141,"subscribes"),
    RATINGS(5142,"ratings"),
    CHAT(5143,"chat"),
    PORTFOLIO(5144, "portfolio"),
    STORY(5145, "story"),
    SIMILARS_PRODUCTS_TOP(5146, "similar_products_top"),
    SIMILARS_PRODUCTS_BOTTOM(5147, "similar_products_bottom"),
    SIMILARS_PRODUCTS_BUNDLE_BOTTOM(5148, "similar_product_bundle_bottom"),
    SIMILARS_PRODUCTS_BUNDLE_TOP(5149, "similar_product_bundle_top"),
    PROMO_CODE_LIST(5150, "promocode_list"),
    CALL_SETTING_CLICK(5151, "call_setting_click"),
    CALL_SETTING_CLICK_FROM_PRODUCT(5152, "call_setting_click_from_product"),
    RECOGNITION(5153, "price_recognition"),
    PRODUCT_DELETE(5154,"product_delete"),
    OFFER(5155,"offer"),
    SIMILAR_PUBLISH(5156, "similar_publish"),
    ACTIVE_SELLER(5157, "active_seller"),
    VAS_LOTTERY(5158, "vas_lottery");

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun describeContents(): Int = 0

    /**
     * The int goes before the string because createFromParcel reads them in that order, and
     * swapping either side would shift every later read. For PUSH this writes 5102 and then push.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(label)
        }
    }

    /**
     * It is named CREATOR so the Parcelable framework finds it as the creator for this enum.
     */
    companion object CREATOR : Parcelable.Creator<SourceScreen> {
        override fun createFromParcel(parcel: Parcel): SourceScreen {
            // Only the id picks the result, so reading 5102 returns PUSH whatever label follows
            // it.
            return SourceScreen.from(parcel.readInt()).also {
                // The label is read and dropped so the parcel's position ends after this value.
                // Without this read, the next field read from the same parcel would start on the
                // label.
                parcel.readString()
            }
        }

        /**
         * Slots start as null and are filled as elements are read.
         */
        override fun newArray(size: Int): Array<SourceScreen?> {
            return arrayOfNulls(size)
        }

        /**
         * Scans values() in declaration order and returns the first entry whose id matches, so
         * from(5110) gives MAIN. An id with no entry, such as 9999, makes first throw
         * NoSuchElementException instead of returning null.
         */
        @JvmStatic
        fun from(value: Int) = values().first { it.id == value }
    }
}
